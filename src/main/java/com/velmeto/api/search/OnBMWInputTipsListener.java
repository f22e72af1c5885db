/*
 * Callback receiving input-tip results as a list of ITip, together with an int.
 */
package com.velmeto.api.search;

import java.util.List;

public interface OnBMWInputTipsListener {

    void onGetInputtips(List<ITip> tipList, int i);
}
