/*
 * Holds one listed game's name, download URL and icon URL, which the constructor sets once and the
 * getters only read back, with no null checks.
 */
package org.cocos2dx.threeStupid;

public class MoreGameInfo {
	private String downloadUrl;
	private String iconUrl;
	private String name;

	public MoreGameInfo(String downloadUrl, String iconUrl, String name) {
		this.downloadUrl = downloadUrl;
		this.iconUrl = iconUrl;
		this.name = name;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getName() {
		return name;
	}
}
