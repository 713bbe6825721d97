package org.altbeacon.beaconreference;

public final class R
{
    public static final class id
    {
        public id()
        {
        }

        public static final int Button01 = 2131756491;
        public static final int connection_state = 2131758125;
        public static final int data_value = 2131758126;
        public static final int device_address;
        public static final int device_all;
        public static final int device_beacon_uuid;
        public static final int device_major_minor;
        public static final int device_name;
        public static final int device_txPower_rssi;
        public static final int gatt_services_list = 2131758127;
        public static final int monitoringText;
        public static final int rangingText;
        public static final int textView1 = 2131756489;

        static
        {
            device_address = 2131758124;
            device_all = 2131759453;
            device_beacon_uuid = 2131759450;
            device_major_minor = 2131759451;
            device_name = 2131759449;
            device_txPower_rssi = 2131759452;
            monitoringText = 2131756490;
            rangingText = 2131756545;
        }
    }

    public static final class layout
    {
        public layout()
        {
        }

        public static final int activity_monitoring;
        public static final int activity_ranging;
        public static final int actionbar_indeterminate_progress = 2130968603;
        public static final int gatt_services_characteristics = 2130969290;
        public static final int listitem_device;

        static
        {
            activity_monitoring = 2130968825;
            activity_ranging = 2130968847;
            listitem_device = 2130969695;
        }
    }

    public static final class string
    {
        public string()
        {
        }

        public static final int app_name = 2131296495;
        public static final int ble_not_supported;
        public static final int connected = 2131297245;
        public static final int disconnected = 2131297749;
        public static final int error_bluetooth_not_supported;
        public static final int label_data = 2131298507;
        public static final int label_device_address = 2131298508;
        public static final int label_state = 2131298509;
        public static final int menu_connect = 2131298659;
        public static final int menu_disconnect = 2131298660;
        public static final int menu_scan = 2131298661;
        public static final int menu_stop = 2131298662;
        public static final int no_data = 2131298851;
        public static final int title_devices;
        public static final int unknown_characteristic = 2131301335;
        public static final int unknown_device;
        public static final int unknown_service = 2131301337;

        static
        {
            ble_not_supported = 2131296587;
            error_bluetooth_not_supported = 2131297862;
            title_devices = 2131301025;
            unknown_device = 2131301336;
        }
    }

    public static final class style
    {
        public style()
        {
        }

        /* base application theme. */
        public static final int AppBaseTheme = 2131427340;
        public static final int AppTheme = 2131427503;
    }

}
