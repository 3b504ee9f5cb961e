/*
 * Plain data holder for one entry of the remote list: setters can fill every field, but only name,
 * category, order, package name and the two pictures can be read back. getPromoUrl returns the
 * banner field and getIconUrl returns the image field, so getter names and field names differ.
 */
package com.misavio.weightmachinescannerprank.json;

/** One app of the remote more-apps list, as HomePage.parseApp reads it. */
public class AppItem {
	private String name;
	private String banner;
	private String category;
	private String app;
	private String desc;
	private String downloads;
	private String id;
	private String image;
	private boolean isWeb;
	/**
	 * Sort key for AppUtils.arrange, lowest first; equal values keep their list order because
	 * Collections.sort is stable.
	 */
	private int order;
	private String packageName;
	private String rating;
	private String trackingUrl;
	private String url;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The picture of the app's full-screen ad. */
	public String getPromoUrl() {
		return banner;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setApp(String app) {
		this.app = app;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setDownloads(String downloads) {
		this.downloads = downloads;
	}

	public void setId(String id) {
		this.id = id;
	}

	/** The app's icon. */
	public String getIconUrl() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setIsWeb(boolean isWeb) {
		this.isWeb = isWeb;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public void setTrackingUrl(String trackingUrl) {
		this.trackingUrl = trackingUrl;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
