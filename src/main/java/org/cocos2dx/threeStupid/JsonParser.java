/*
 * Reads the whole stream and decodes it with the platform default charset. It expects a root
 * object whose "games" array holds objects with downloadUrl, iconUrl and name strings. Entries
 * keep their array order, an empty array yields an empty list, and any missing key throws and
 * fails the whole parse.
 */
package org.cocos2dx.threeStupid;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParser {
/**
 * 解析返回的JSON数据，并添加到MoreGameInfo集合
 * 
 * @param inputStream
 * @return
 */
public static List<MoreGameInfo> ParseJson(InputStream inputStream)
		throws Exception {
	List<MoreGameInfo> moreGameInfo = new ArrayList<MoreGameInfo>();

	byte[] data = InputStreamTools.read(inputStream);
	String json = new String(data);
	JSONObject root = new JSONObject(json);
	JSONArray array = root.getJSONArray("games");
	for (int i = 0; i < array.length(); i++) {
		JSONObject jsonobj = array.getJSONObject(i);
		MoreGameInfo moregame = new MoreGameInfo(
				jsonobj.getString("downloadUrl"), jsonobj
						.getString("iconUrl"), jsonobj
						.getString("name"));
		moreGameInfo.add(moregame);
	}

	return moreGameInfo;

}
}
