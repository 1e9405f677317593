/*
 * Carries one promoted app's text values between CommonArray's shared lists, the copy made in
 * CommonArray.getAssestImageArray and the exit screen's grid. Each getter returns its field
 * exactly as the paired setter stored it, with no checks or conversion, so empty strings pass
 * through unchanged. The fields are package-private, so code in this package can also reach them
 * directly.
 */
package com.cyviza.highdefinationphotolab.Exit;

/**
 * Plain string holder for one promoted app. Every field starts null and setters store values as
 * given. The app grids fall back from a null PrimaryLogos or Icon to the next image choice.
 */
public class AllHotAppDataBens {

    String ssbanner;

    public String getSsbanner() {
        return ssbanner;
    }

    public void setSsbanner(String ssbanner) {
        this.ssbanner = ssbanner;
    }

    public String getPrimaryLogos() {
        return PrimaryLogos;
    }

    public void setPrimaryLogos(String primaryLogos) {
        PrimaryLogos = primaryLogos;
    }

    /**
     * First image choice in the exit grid, used only if it ends in ".png" or ".jpg". The check is
     * case-sensitive, so a value ending in ".PNG" falls through to the next choice.
     */
    String PrimaryLogos;

    public String getTId() {
        return TId;
    }

    public void setTId(String TId) {
        this.TId = TId;
    }

    String TId;

    public String getCatArrayName() {
        return CatArrayName;
    }

    public void setCatArrayName(String catArrayName) {
        this.CatArrayName = catArrayName;
    }

    String CatArrayName;

    public String getAId() {
        return AId;
    }

    public void setAId(String AId) {
        this.AId = AId;
    }

    String AId;

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    /**
     * Shown as the scrolling label under the app's image.
     */
    String AppName;

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    String PackageName;

    public String getDAId() {
        return DAId;
    }

    public void setDAId(String DAId) {
        this.DAId = DAId;
    }

    String DAId;

    public String getDownloads() {
        return Downloads;
    }

    public void setDownloads(String downloads) {
        Downloads = downloads;
    }

    String Downloads;

    public String getViews() {
        return Views;
    }

    public void setViews(String views) {
        Views = views;
    }

    String Views;

    public String getPromoBanner() {
        return PromoBanner;
    }

    public void setPromoBanner(String promoBanner) {
        PromoBanner = promoBanner;
    }

    String PromoBanner;

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    /**
     * Last image choice, loaded with no suffix or null check when the other two are skipped.
     */
    String Logo;

    public String getShortDiscription() {
        return ShortDiscription;
    }

    public void setShortDiscription(String shortDiscription) {
        ShortDiscription = shortDiscription;
    }

    String ShortDiscription;

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    /**
     * Second image choice, tested with the same ".png" or ".jpg" suffix rule as PrimaryLogos.
     */
    String Icon;


}
