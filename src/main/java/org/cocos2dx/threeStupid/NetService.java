/*
 * Fetches the game list with one HTTP GET, using the URL in the gamelist.url system property when
 * it is set and a built-in default otherwise. A 200 response is parsed by JsonParser.ParseJson
 * into MoreGameInfo entries. Any other status returns null, while network and parse errors
 * propagate as exceptions.
 */
package org.cocos2dx.threeStupid;

import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class NetService {
/**
 * 获取JSON
 * 
 * @return
 * @throws Exception
 */
public static List<MoreGameInfo> getJSONGameInfo() throws Exception {
	String path = System.getProperty("gamelist.url", "http://203.0.113.10:8088/CM_AdvertisementPlatform/common/getGameList.action?type=android");
	URL url = new URL(path);
	HttpURLConnection connection = (HttpURLConnection) url
			.openConnection();
	connection.setConnectTimeout(6000);
	connection.setRequestMethod("GET");
	List<MoreGameInfo> moreGameInfo = null;
	if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
		InputStream inputStream = connection.getInputStream();
		Log.d("tag","======连接成功！====");
		//解析JSON
		moreGameInfo = JsonParser.ParseJson(inputStream);
	}

	return moreGameInfo;
}
}
