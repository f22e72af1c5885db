/*
 * Holds a map tile's pixel size and image bytes and moves them to and from the map library's own
 * Tile class, which is loaded by the name VelmeToAPIManager gives for "Tile". The reflective
 * constructor copies width, height and data out of a library tile, and getTileInstance builds a
 * new library tile from them.
 */
package com.velmeto.api.maps.model;

import android.util.Log;

import com.velmeto.api.VelmeToAPIManager;

public class Tile {
	public int width;
	public int height;
	public byte[] data;
	
	public Tile(int width, int height, byte[] data) {
		this.width = width;
		this.height = height;
		this.data = data;
	}
	
	/**
	 * A null argument leaves width and height at 0 and data null. A reflection failure is logged
	 * and can leave the fields partly set, for example width read but height not.
	 */
	public Tile(Object tileReflect) {
		if(tileReflect == null){
			return;
		}
		try {
			Class<?> tileClass = getTileClass();
			this.width = tileClass.getDeclaredField("width").getInt(tileReflect);
			this.height = tileClass.getDeclaredField("height").getInt(tileReflect);
			this.data = (byte[])tileClass.getDeclaredField("data").get(tileReflect);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("BMW.Map.API", e.toString());
		}
	}
	
	/**
	 * Returns null if the class cannot be loaded; the constructor and getTileInstance then hit a
	 * NullPointerException, which their catch blocks log.
	 */
	public Class<?> getTileClass() {
		Class<?> mClass = null;
		try {
			mClass = Class.forName(VelmeToAPIManager.INSTANCE.getFullNameByClassName("Tile"));
		} catch (ClassNotFoundException e) {
			Log.e("BMW.Map.API", e.toString());
		}
		return mClass;
	}
	
	public Object getTileInstance() {
		Object tile = null;
		try {
			// Passes width, height and data to the first public constructor that getConstructors
			// reports; any failure is logged and null is returned.
			tile = getTileClass().getConstructors()[0].newInstance(width, height, data);
		} catch (Exception e) {
			Log.e("BMW.Map.API", e.toString());
		}
		return tile;
	}
}
