/*
 * Callback that receives a category list, added with subscribeCategoryList and removed with
 * unsubscribeCategoryList on MediaTunerSdarsAdapter.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunersdars;

import com.sysalio.connected.sdk.remoting.tc.structs.CategoryListEntryWrapper;

import java.util.Collection;

public interface MediaTunerSdarsCategoryListChangedListener {

    void onCategoryListChanged(Collection<CategoryListEntryWrapper> categoryList);
}
