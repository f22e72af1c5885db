package com.velmeto.api.search;

import com.velmeto.api.maps.model.LatLng;

/**
 * Accessors for one point of interest returned by a search.
 */
public interface IPoiItem {

	/**
	 * 获取POI ID
	 * 
	 * @return poi的ID
	 */
	String getPoiId();

	/**
	 * 获取Poi名称。
	 * 
	 * @return poi的名称。
	 */
	String getTitle();

	/**
	 * 获取Poi地址。
	 * 
	 * @return poi的地址。
	 */
	String getSnippet();

	/**
	 * 获取电话号码。
	 * 
	 * @return poi的电话号码。
	 */
	String getTel();

	/**
	 * 获取起始距离。
	 * 
	 * @return 起始距离
	 */
	int getDistance();

	/**
	 * 获取方向。
	 * 
	 * @return 方向
	 */
	String getDirection();

	/**
	 * 获取地理坐标点。
	 * 
	 * @return 地理坐标点
	 */
	LatLng getLatLonPoint();

	/**
	 * 获取省名称。
	 */
	String getProvinceName();

	/**
	 * 获取省编码。
	 */
	String getProvinceCode();

	/**
	 * 获取城市名称。
	 */
	String getCityName();

	/**
	 * 获取城市编码。
	 */
	String getCityCode();

	/**
	 * 获取区域名称。
	 */
	String getAdName();

	/**
	 * 获取区域编码。
	 */
	String getAdCode();

	/**
	 * 获取所在商圈。
	 */
	String getBusinessArea();

	/**
	 * 获取停车场入口经纬度。
	 */
	LatLng getEnter();


	/**
	 * 获取停车场出口经纬度。
	 */
	LatLng getExit();

	/**
	 * 获取邮箱地址。
	 */
	String getEmail();

}
