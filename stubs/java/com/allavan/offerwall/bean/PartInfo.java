/*
 * Stand-in for the offerwall SDK's joined-ad bean (the ad service is not rebuilt here), as the
 * bundled DB_Offerwall_PartAds stores it.
 */
package com.allavan.offerwall.bean;

public class PartInfo {
    private String part_id;
    private String campaign_id;
    private String landingUrl;

    public String getPart_id() { return part_id; }

    public void setPart_id(String part_id) { this.part_id = part_id; }

    public String getCampaign_id() { return campaign_id; }

    public void setCampaign_id(String campaign_id) { this.campaign_id = campaign_id; }

    public String getLandingUrl() { return landingUrl; }

    public void setLandingUrl(String landingUrl) { this.landingUrl = landingUrl; }
}
