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
	HttpURLConnection connetion = (HttpURLConnection) url
			.openConnection();
	connetion.setConnectTimeout(6000);
	connetion.setRequestMethod("GET");
	byte[] data = null;
	if (connetion.getResponseCode() == HttpURLConnection.HTTP_OK) {
		InputStream inputStream = connetion.getInputStream();
		Log.d("tag","======连接成功！====");
		//图标
		data = InputStreamTools.read(inputStream);		
	}
	return data;
}
}
