/*
 * Runs the whole game headless, with mocked GL, graphics and audio. Each test drives the game from
 * LoadingScreen to DrumScreen, then taps or clicks the stage and checks which sounds play, which
 * ad calls are made and where the change button moves the kit. Every test starts a fresh Drum, and
 * start puts new mocks into the Gdx statics, replacing those of the previous test.
 */
package com.fentavel.cm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoMoreInteractions;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.InOrder;
import org.mockito.stubbing.Answer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.common.ads.AdShower;
import com.uwsoft.editor.renderer.actor.CompositeItem;

public class DrumTest {

	/** Host doubles: ints and int buffers read 1 (valid ids, shaders compile and link), strings "". */
	static final Answer<Object> HOST = invocation -> {
		// put(0, 1) writes by absolute index, so it does not move the buffer's position before the
		// caller reads it.
		for (Object argument : invocation.getArguments())
			if (argument instanceof IntBuffer)
				((IntBuffer) argument).put(0, 1);
		Class<?> type = invocation.getMethod().getReturnType();
		if (type == int.class)
			return 1;
		// Only int results return 1. Long or float results still come back as 0 from Mockito's
		// defaults, and booleans come back false.
		return type == String.class ? "" : RETURNS_DEFAULTS.answer(invocation);
	};

	@BeforeClass
	public static void startHeadless() {
		// This sets Gdx.app and the other statics once for the class. Its loop thread renders only
		// the empty adapter, while the tests call Drum.render themselves.
		new HeadlessApplication(new ApplicationAdapter() {
		});
	}

	/** Starts the game as the launcher does and renders until the loading screen hands over. */
	static Drum start(AdShower adShower) {
		GL20 gl = mock(GL20.class, HOST);
		Graphics graphics = mock(Graphics.class, HOST);
		// setScreen passes this size to resize. The FitViewport therefore maps stage units one to
		// one onto the screen, and the tap coordinates below rely on that.
		when(graphics.getWidth()).thenReturn(1136);
		when(graphics.getHeight()).thenReturn(640);
		when(graphics.getGL20()).thenReturn(gl);
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.graphics = graphics;
		Gdx.audio = mock(Audio.class);
		// Each sound the AssetManager loads gets its own mock, so sound can tell the files apart.
		when(Gdx.audio.newSound(any())).thenAnswer(invocation -> mock(Sound.class));

		Drum drum = new Drum(adShower);
		drum.create();
		// Loading may take several frames, so render repeats until DrumScreen appears or 20
		// seconds pass. On timeout the game is returned still loading, and the cast in stage then
		// throws.
		long end = System.currentTimeMillis() + 20000;
		while (!(drum.getScreen() instanceof DrumScreen) && System.currentTimeMillis() < end)
			drum.render();
		return drum;
	}

	static DrumStage stage(Drum drum) {
		return ((DrumScreen) drum.getScreen()).stage;
	}

	static Sound sound(Drum drum, String file) {
		// AssetManager.get throws if the file was never loaded, so a missing sound fails the test
		// here.
		return drum.manager.get(file, Sound.class);
	}

	static void tap(DrumStage stage, float x, float y) {
		// touchDown and touchUp take screen pixels with y pointing down. For example, stage point
		// (420, 350) becomes screen point (420, 290) under the viewport set up in start.
		Vector2 point = stage.stageToScreenCoordinates(new Vector2(x, y));
		// ClickListener counts a full down-up pair on pointer 0 as a click.
		stage.touchDown((int) point.x, (int) point.y, 0, 0);
		stage.touchUp((int) point.x, (int) point.y, 0, 0);
	}

	/** The buttons are blank placeholders, so they get a size away from the instruments first. */
	static void tapButton(DrumStage stage, CompositeItem button) {
		// A fresh Group has zero size and could not be hit, so the button gets a 100 by 100 box
		// that is tapped at its centre.
		button.setBounds(500, 300, 100, 100);
		tap(stage, 550, 350);
	}

	static Instrument instrumentOf(DrumStage stage, CompositeItem item) {
		// Items are matched by identity. The method returns null when no instrument wraps the
		// item.
		for (Instrument instrument : stage.circleList)
			if (instrument.item == item)
				return instrument;
		return null;
	}

	@Test
	public void loadingHandsOverToTheKitWithEverySoundLoaded() {
		// Passing null checks that loading and the hand-over work with no ad shower.
		Drum drum = start(null);
		assertTrue(drum.getScreen() instanceof DrumScreen);
		for (String file : LoadingScreen.sounds)
			assertTrue(file, drum.manager.isLoaded(file, Sound.class));
		assertTrue(drum.manager.isLoaded(LoadingScreen.clickFile, Sound.class));
	}

	@Test
	public void tapPlaysOnlyTheFirstInstrumentHoldingThePoint() {
		Drum drum = start(null);
		DrumStage stage = stage(drum);
		// ton1 spans x 300 to 400 and ton2 spans x 340 to 440, so they overlap between 340 and
		// 400. updateCircle runs so the hit circles follow the new bounds.
		stage.ton1.setBounds(300, 300, 100, 100);
		stage.ton2.setBounds(340, 300, 100, 100);
		for (Instrument instrument : stage.circleList)
			instrument.updateCircle();

		// x 420 lies inside ton2 only, while x 370 lies inside both. Only ton1 may sound for the
		// second tap, even though ton2 also holds that point.
		tap(stage, 420, 350);
		assertPlayedOnly(drum, LoadingScreen.TON2);
		tap(stage, 370, 350);
		assertPlayedOnly(drum, LoadingScreen.TON1);
	}

	static void assertPlayedOnly(Drum drum, int index) {
		for (int i = 0; i < LoadingScreen.sounds.length; ++i) {
			Sound sound = sound(drum, LoadingScreen.sounds[i]);
			if (i == index) {
				InOrder order = inOrder(sound);
				// The expected sound must be stopped before it plays again. Clearing the
				// invocations afterwards makes the next tap's check start fresh.
				order.verify(sound).stop();
				order.verify(sound).play();
			} else
				verify(sound, never()).play();
			clearInvocations(sound);
		}
	}

	@Test
	public void firstAndEveryThirtyFifthCountingHitShowsAFullPageAd() {
		AdShower adShower = mock(AdShower.class);
		DrumStage stage = stage(start(adShower));
		List<CompositeItem> counting = Arrays.asList(stage.brass1,
				stage.greencrash, stage.ton2, stage.floor, stage.closehh);
		// Clicking every non-counting instrument once must show no ad.
		for (Instrument instrument : stage.circleList)
			if (!counting.contains(instrument.item))
				stage.clickEvent(instrument);
		verify(adShower, never()).showFullPage();

		for (int hit = 1; hit <= 36; ++hit) {
			// hit % 5 walks through the five counting instruments, starting with greencrash. Hit 1
			// shows the first ad, the count stays at one through hit 35, and hit 36 shows the
			// second.
			stage.clickEvent(instrumentOf(stage, counting.get(hit % 5)));
			verify(adShower, times(hit < 36 ? 1 : 2)).showFullPage();
		}

		// With a null ad shower, a click on every instrument must not throw.
		DrumStage noAds = stage(start(null));
		for (Instrument instrument : noAds.circleList)
			noAds.clickEvent(instrument);
	}

	@Test
	public void changeButtonSwapsTheCongasAndBongasLayouts() {
		Drum drum = start(null);
		DrumStage stage = stage(drum);
		// The tap plays the click sound and switches to bongas mode. It moves openhh, closehh and
		// floor to x 900, 850 and 10, and the instruments' circles move with them.
		tapButton(stage, stage.change);
		verify(sound(drum, LoadingScreen.clickFile)).play();
		assertEquals(stage.BONGAS_MODE, stage.mode);
		assertEquals(900, stage.openhh.getX(), 0);
		assertEquals(850, stage.closehh.getX(), 0);
		assertEquals(10, stage.floor.getX(), 0);
		assertEquals(900, instrumentOf(stage, stage.openhh).circle.x, 0);
		assertEquals(10, instrumentOf(stage, stage.floor).circle.x, 0);

		// A second tap restores congas mode, with closehh at 10, openhh at 60 and floor at 900.
		tapButton(stage, stage.change);
		assertEquals(stage.CONGAS_MODE, stage.mode);
		assertEquals(10, stage.closehh.getX(), 0);
		assertEquals(60, stage.openhh.getX(), 0);
		assertEquals(900, stage.floor.getX(), 0);
		assertEquals(60, instrumentOf(stage, stage.openhh).circle.x, 0);
	}

	@Test
	public void moreAsksForMoreAppsAndThePurchaseButtonsOnlyClick() {
		AdShower adShower = mock(AdShower.class);
		Drum drum = start(adShower);
		DrumStage stage = stage(drum);
		tapButton(stage, stage.more);
		verify(adShower).moreApps();

		assertFalse(stage.noads.isVisible());
		assertFalse(stage.restore.isVisible());
		for (CompositeItem button : new CompositeItem[] { stage.noads, stage.restore }) {
			button.setVisible(true);
			tapButton(stage, button);
		}
		// The three clicks are from more, noads and restore. No ad call other than moreApps may
		// occur.
		verify(sound(drum, LoadingScreen.clickFile), times(3)).play();
		verifyNoMoreInteractions(adShower);

		DrumStage noAds = stage(start(null));
		// Tapping more with a null ad shower must not throw.
		tapButton(noAds, noAds.more);
	}
}
