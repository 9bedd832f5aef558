/*
 * Holds UTM campaign fields and a gclid. They can be filled through the constructor, through the
 * setters, or from the query parameters of an Intent's data URI in fromIntent. hasCampaignData
 * then reports whether any of the six fields ended up set.
 */
package in.solralio.dortavel.appmodule.activity;

import android.content.Intent;
import android.net.Uri;

public class CampaignParams {
     private String source;
     private String medium;
     private String campaign;
     private String content;
     private String term;
     private String gclid;

     public void setGclid(String gclid) {
          this.gclid = gclid;
     }

     public String getGclid() {
          return gclid;
     }

     public void setSource(String source) {
          this.source = source;
     }

     public void setMedium(String medium) {
          this.medium = medium;
     }

     public void setCampaign(String campaign) {
          this.campaign = campaign;
     }

     public void setContent(String content) {
          this.content = content;
     }

     public void setTerm(String term) {
          this.term = term;
     }

     public CampaignParams(String source, String medium, String campaign, String content, String term,String gclid){
         this.source = source;
         this.medium = medium;
         this.campaign = campaign;
         this.content = content;
         this.term = term;
         this.gclid = gclid;
     }

     public CampaignParams(){
     }

    public String getMedium() {
        return medium;
    }
    public String getCampaign() {
        return campaign;
    }

    public String getContent() {
        return content;
    }

    public String getTerm() {
        return term;
    }

    /**
     * Overwrites all six fields in place from the matching query parameters. A parameter absent
     * from the URI sets its field to null even if a setter filled it earlier. With no data URI the
     * object is left unchanged. Example: a URI carrying only utm_source=mail leaves source as mail
     * and the other five fields null.
     */
    public CampaignParams fromIntent(Intent intent){
        Uri data;
        data =  intent.getData();
        if(data!=null) {
            this.source = data.getQueryParameter("utm_source");
            this.medium = data.getQueryParameter("utm_medium");
            this.campaign = data.getQueryParameter("utm_campaign");
            this.term = data.getQueryParameter("utm_term");
            this.content = data.getQueryParameter("utm_content");
            this.gclid = data.getQueryParameter("gclid");
        }
        // Returns this rather than a new object, so calls can chain as new
        // CampaignParams().fromIntent(intent).
        return this;
    }

    public String getSource() {
        return source;
    }

    /**
     * True as soon as any one of the six fields is non-null, so a lone gclid is enough.
     */
    public boolean hasCampaignData() {
        return source!=null || campaign!=null || content!=null || medium!=null || term!=null || gclid!=null;
    }
}
