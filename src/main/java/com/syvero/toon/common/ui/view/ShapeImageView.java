package com.syvero.toon.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A Fresco image view (setImageURI, setImageResource) whose shape can change: type 1 is a circle,
 * any other type the plain rectangle.
 */
public class ShapeImageView extends SimpleDraweeView {

    public ShapeImageView(Context context) {
        super(context);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void changeShapeType(int type) {
        getHierarchy().setRoundingParams(type == 1 ? RoundingParams.asCircle() : null);
    }
}
