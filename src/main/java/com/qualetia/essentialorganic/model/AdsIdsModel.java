/*
 * Holds the banner and app-open ad unit ids; a null id means that kind of ad is not shown.
 */
package com.qualetia.essentialorganic.model;

public class AdsIdsModel {
    private final String gBannerId;
    private final String gAppOpenId;

    public AdsIdsModel(String gBannerId, String gAppOpenId) {
        this.gBannerId = gBannerId;
        this.gAppOpenId = gAppOpenId;
    }

    public String getgBannerId() {
        return gBannerId;
    }

    public String getgAppOpenId() {
        return gAppOpenId;
    }
}
