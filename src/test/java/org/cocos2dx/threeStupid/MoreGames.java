package org.cocos2dx.threeStupid;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's example: lists the games of the ad platform that gamelist.url names, with each icon's size. */
@RunWith(RobolectricTestRunner.class)
public class MoreGames {
	@Test
	public void list() throws Exception {
		assertNotNull("give -Dgamelist.url", System.getProperty("gamelist.url"));
		for (MoreGameInfo game : NetService.getJSONGameInfo()) {
			byte[] icon = ImageService.getImage(game.getIconUrl());
			System.out.println(game.getName() + " " + game.getDownloadUrl() + " icon " + icon.length + " bytes");
		}
	}
}
