/*
 * Empty response type that declares no fields.
 */
package com.syvero.bean;

public class TNPDeleteOutput {
}
