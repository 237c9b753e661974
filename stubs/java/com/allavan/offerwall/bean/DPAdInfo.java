/*
 * Stand-in for the offerwall SDK's ad bean (the ad service is not rebuilt here). DPAD reads it
 * with Gson from the ad server's JSON, whose keys are the field names below.
 */
package com.allavan.offerwall.bean;

public class DPAdInfo {
    private String adid;
    private String icon;
    private String title;
    private String description;
    /** e.g. "cpi" (install) or "cpa" */
    private String revenue_type;
    /** the type as shown, e.g. "설치형" */
    private String revenue_type_str;
    /** the reward as shown, e.g. "100P" */
    private String rwd;
    private String package_name;
    private String landing_url;
    /** the user has joined this ad and may confirm its completion */
    private boolean parted;

    public String getAdid() { return adid; }

    public String getIcon() { return icon; }

    public String getTitle() { return title; }

    public String getDescription() { return description; }

    public String getRevenue_type() { return revenue_type; }

    public String getRevenue_type_str() { return revenue_type_str; }

    public String getRwd() { return rwd; }

    public String getPackage_name() { return package_name; }

    public String getLanding_url() { return landing_url; }

    public boolean isParted() { return parted; }
}
