package com.jaldarix.baselib.frame.db;

/**
 * A plain holder for one history entry, with no behaviour of its own.
 */
public class HistoryItem {

    public String getPartId(){
    	return partId;
    }
    
    public void setPartId(String partId){
    	this.partId = partId;
    }
	
	/**
     * @return the adid
     */
    public String getAdid() {
        return adid;
    }

    /**
     * @param adid the adid to set
     */
    public void setAdid(String adid) {
        this.adid = adid;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return the action_str
     */
    public String getAction_str() {
        return actionStr;
    }

    /**
     * @param action_str the action_str to set
     */
    public void setAction_str(String action_str) {
        this.actionStr = action_str;
    }

    /**
     * Every field starts as "" rather than null, so each getter returns "" until its setter is
     * called.
     */
    private String partId = "";
    private String adid = "";
    private String title = "";
    private String actionStr = "";

}
