package com.velmeto.api.search;

import com.velmeto.api.maps.model.LatLng;

/**
 * One input-tip suggestion for a partial keyword.
 */
public interface ITip {

	/**
	 * 返回提示关键字。
	 * 
	 * @return 最匹配的提示关键字。
	 */
	String getTipName();

	/**
	 * 返回提示关键字所在区域。如：北京市朝阳区。
	 * 
	 * @return 提示关键字所在区域。
	 */
	String getDistrict();

	/**
	 * 返回提示关键字的坐标。
	 * 
	 * @return 提示关键字的坐标。
	 */
	LatLng getTipPoint();

	/**
	 * 返回提示关键字的ID。
	 * 
	 * @return 提示关键字的ID。
	 */
	String getPoiID();
	
	/**
	 * 返回当前地址所在的地区编码
	 */
	String getAdcode();
	
	/**
	 * 返回当前地址所在的地区地址
	 */
	String getAddress();

}
