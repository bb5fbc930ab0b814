/*
 * Runs NetService and ImageService against a local HTTP ad platform, started on a free port before
 * each test and stopped after it. NetService takes its list address from the gamelist.url system
 * property, so each test sets that property and teardown clears it. One test compares every parsed
 * game with games.json after the same {host} substitution the server makes, and compares each icon
 * with its PNG file. The other checks that unknown paths give null from both services.
 */
package org.cocos2dx.threeStupid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import adplatform.AdPlatform;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** NetService, JsonParser and ImageService against the ad platform's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoreGamesTest {
	private HttpServer server;
	private String base;

	@Before
	public void startAdPlatform() throws Exception {
		// Port 0 lets the system choose a free port, which is then read back from the bound
		// address.
		server = AdPlatform.start(0);
		base = "127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopAdPlatform() {
		server.stop(0);
		System.clearProperty("gamelist.url");
	}

	@Test
	public void listsTheGamesAndFetchesTheirIcons() throws Exception {
		System.setProperty("gamelist.url", "http://" + base + AdPlatform.GAME_LIST + "?type=android");
		List<MoreGameInfo> games = NetService.getJSONGameInfo();
		JSONArray expected = new JSONObject(Files.readString(AdPlatform.DIR.resolve("games.json"), StandardCharsets.UTF_8)
				.replace("{host}", base)).getJSONArray("games");
		assertEquals(expected.length(), games.size());
		assertEquals("跳跳小鸟", games.get(0).getName());
		for (int i = 0; i < games.size(); i++) {
			MoreGameInfo game = games.get(i);
			assertEquals(expected.getJSONObject(i).getString("name"), game.getName());
			assertEquals(expected.getJSONObject(i).getString("downloadUrl"), game.getDownloadUrl());
			assertEquals(expected.getJSONObject(i).getString("iconUrl"), game.getIconUrl());
			// The icon's file name is the part of its URL after the last slash.
			String icon = game.getIconUrl().substring(game.getIconUrl().lastIndexOf('/') + 1);
			assertArrayEquals(Files.readAllBytes(AdPlatform.DIR.resolve(icon)), ImageService.getImage(game.getIconUrl()));
		}
	}

	@Test
	public void missingPathGivesNull() throws Exception {
		System.setProperty("gamelist.url", "http://" + base + "/CM_AdvertisementPlatform/common/none.action");
		assertNull(NetService.getJSONGameInfo());
		assertNull(ImageService.getImage("http://" + base + "/icons/none.png"));
	}
}
