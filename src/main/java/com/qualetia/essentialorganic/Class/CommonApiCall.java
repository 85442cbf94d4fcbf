package com.qualetia.essentialorganic.Class;

import com.qualetia.essentialorganic.model.AdsIdsModel;

public class CommonApiCall {

    /**
     * The ad ids, which came from the maker's service. Nothing in the app fills them, so ads stay
     * off unless they are given.
     */
    public static AdsIdsModel adsIds;
}
