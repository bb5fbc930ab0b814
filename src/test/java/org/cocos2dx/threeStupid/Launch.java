package org.cocos2dx.threeStupid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: Robolectric, the host, creates ApplicationDemo and takes it through create, start and resume. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() {
		Robolectric.buildActivity(ApplicationDemo.class).setup();
	}
}
