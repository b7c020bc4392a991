package com.nokia.mid.ui;

/**
 * Stand-in for the Nokia UI device control, which no registry serves. The backlight is a device,
 * so this does nothing.
 */
public class DeviceControl
{
	public static void setLights(int num, int level)
	{
	}
}
