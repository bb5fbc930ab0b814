/*
 * Downloads a resource with one HTTP GET and a 6-second connect timeout. It returns the bytes from
 * InputStreamTools.read when the status is 200 and null for any other status; connection errors
 * propagate as exceptions.
 */
package org.cocos2dx.threeStupid;

import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageService {
/**
 * 下载图标
 * 
 * @param path
 * @return
 * @throws Exception
 */
public static byte[] getImage(String path) throws Exception {

	URL url = new URL(path);
	HttpURLConnection connection = (HttpURLConnection) url
			.openConnection();
	connection.setConnectTimeout(6000);
	connection.setRequestMethod("GET");
	byte[] data = null;
	if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
		InputStream inputStream = connection.getInputStream();
		Log.d("tag","======连接成功！====");
		//图标
		data = InputStreamTools.read(inputStream);		
	}
	return data;
}
}
