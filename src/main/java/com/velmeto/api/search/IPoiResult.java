package com.velmeto.api.search;

import java.util.List;

/**
 * Result of a keyword POI search.
 */
public interface IPoiResult {

	/**
	 * 返回搜索结果的所有poi信息，返回结果有先后顺序。
	 * 
	 * @return 存有poi信息的列表。
	 */
	List<? extends IPoiItem> getPois();

	/**
	 * 返回搜索推荐词。
	 * 
	 * @return 存有关键词的列表。
	 */
	List<String> getSearchSuggestionKeywords();

}
