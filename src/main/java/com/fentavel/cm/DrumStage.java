/*
 * Builds the drum kit from the editor's MainScene, wires its menu buttons to ButtonTouchHandler,
 * and maps touches on drum pieces to sounds that LoadingScreen queued on the shared asset manager.
 * Each piece is wrapped in an Instrument whose circle is its hit area. A listener on the stage
 * tests each touch against these circles in list order and passes the first hit to clickEvent.
 * changeMode swaps the hi-hats and floor tom between the left and right edges, then rebuilds every
 * circle. Some hits also count toward an interstitial shown through the Drum's AdShower.
 */
package com.fentavel.cm;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.uwsoft.editor.renderer.SceneLoader;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.ImageItem;
import com.uwsoft.editor.renderer.script.SimpleButtonScript;

import java.util.ArrayList;

public class DrumStage extends Stage {

	Sound[] sounds;
	Sound clickSound;
	Viewport viewport;
	/**
	 * The mode ids are distinct instance values. The stage starts in CONGAS_MODE, so the first
	 * changeMode call moves to the bongas layout.
	 */
	public int BONGAS_MODE = 11, CONGAS_MODE = 12;
	public int mode = CONGAS_MODE;
	/**
	 * Hit areas in priority order: the touch listener stops at the first circle that contains the
	 * touch, so earlier entries win where circles overlap.
	 */
	ArrayList<Instrument> circleList = new ArrayList<Instrument>();
	/**
	 * Counts ad-eligible hits. showFullPage reads and advances it.
	 */
	int counter = 0;
	ShapeRenderer shapeRender = new ShapeRenderer();
	Drum game;

	CompositeItem change, more, noads, restore;
	CompositeItem greencrash, bluecrash, splash, ton1, ton2, ton3, brass1,
			brass2, floor, snare, ride, closehh, openhh;
	ImageItem title, tablaLeft, tablaRight;
	CustomResourceManager am;
	SceneLoader sceneLoader;

	public DrumStage(Drum drum, Viewport viewport) {
		super(viewport);
		this.game = drum;
		am = new CustomResourceManager();
		am.initAllResources();
		sceneLoader = new SceneLoader(am);
		// The scene must be loaded before the getCompositeById lookups below, which read from
		// sceneActor.
		sceneLoader.loadScene("MainScene");
		addActor(sceneLoader.getRoot());
		change = sceneLoader.sceneActor.getCompositeById("change");
		more = sceneLoader.sceneActor.getCompositeById("more");
		noads = sceneLoader.sceneActor.getCompositeById("ads");
		restore = sceneLoader.sceneActor.getCompositeById("restore");

		// Sounds must load before the handlers are built, because each handler captures clickSound
		// at construction. Loading them later would hand every handler null.
		loadSounds();
		SimpleButtonScript script = new SimpleButtonScript();
		script.init(change);
		script.addListener(new ButtonTouchHandler(ButtonTouchHandler.CHANGE,
				change, drum.adShower, clickSound));

		SimpleButtonScript morescript = new SimpleButtonScript();
		morescript.init(more);
		morescript.addListener(new ButtonTouchHandler(ButtonTouchHandler.MORE,
				more, drum.adShower, clickSound));

		SimpleButtonScript restorescript = new SimpleButtonScript();
		restorescript.init(restore);
		restorescript.addListener(new ButtonTouchHandler(
				ButtonTouchHandler.RESTORE, restore, drum.adShower, clickSound));

		SimpleButtonScript adsScript = new SimpleButtonScript();
		adsScript.init(noads);
		adsScript.addListener(new ButtonTouchHandler(ButtonTouchHandler.NOADS,
				noads, drum.adShower, clickSound));
		
		// The purchase buttons stay visible only on iOS. Elsewhere they are hidden but keep their
		// listeners.
		if (Gdx.app.getType() != Application.ApplicationType.iOS) {
			noads.setVisible(false);
			restore.setVisible(false);
		}

		greencrash = sceneLoader.sceneActor.getCompositeById("greencrash");
		bluecrash = sceneLoader.sceneActor.getCompositeById("bluecrash");
		splash = sceneLoader.sceneActor.getCompositeById("splash");
		ton1 = sceneLoader.sceneActor.getCompositeById("ton1");
		ton2 = sceneLoader.sceneActor.getCompositeById("ton2");
		ton3 = sceneLoader.sceneActor.getCompositeById("ton3");

		brass1 = sceneLoader.sceneActor.getCompositeById("brass1");
		brass2 = sceneLoader.sceneActor.getCompositeById("brash2");

		floor = sceneLoader.sceneActor.getCompositeById("floor");
		snare = sceneLoader.sceneActor.getCompositeById("snare");
		ride = sceneLoader.sceneActor.getCompositeById("ride");
		closehh = sceneLoader.sceneActor.getCompositeById("closehh");
		openhh = sceneLoader.sceneActor.getCompositeById("openhh");

		// The four numbers are left, right, top and bottom insets for the hit circle. For example,
		// splash's bottom of 18 raises the centre by 18 and shrinks the radius by 18.
		circleList.add(new Instrument(splash, 0, 0, 0, 18));
		circleList.add(new Instrument(bluecrash, 0, 0, 0, 18));
		circleList.add(new Instrument(ton1));
		circleList.add(new Instrument(ton2));
		circleList.add(new Instrument(ton3));
		circleList.add(new Instrument(snare, 10, 10, 10, 10));
		circleList.add(new Instrument(greencrash, 5, 20, 0, 20));
		circleList.add(new Instrument(brass1));
		circleList.add(new Instrument(brass2));
		circleList.add(new Instrument(floor));
		circleList.add(new Instrument(ride, -10, 20, 0, 20));
		circleList.add(new Instrument(closehh, 8, 10, 0, 32));
		circleList.add(new Instrument(openhh));
		// This stage receives input directly and replaces any earlier input processor.
		Gdx.input.setInputProcessor(this);

		// The listener sits on the stage root, so touches that bubble up from any actor reach it.
		addListener(new click());
	}

	private void loadSounds() {
		// get throws if these files have not finished loading, so the stage must be built only
		// after LoadingScreen's manager reports completion.
		clickSound = game.manager.get(LoadingScreen.clickFile, Sound.class);
		sounds = new Sound[LoadingScreen.sounds.length];
		// Indexes match LoadingScreen's constants, so sounds[LoadingScreen.SNARE] holds the snare
		// file.
		for (int i = 0; i < LoadingScreen.sounds.length; ++i) {

			sounds[i] = game.manager.get(LoadingScreen.sounds[i], Sound.class);

		}
	}

	public void changeMode() {
		// Only three pieces move. Bongas puts the hi-hats at x 900 and 850 and the floor tom at x
		// 10; congas puts the hi-hats at 60 and 10 and the floor tom at 900.
		if (mode == BONGAS_MODE) {
			// congas
			float x = 10, x1 = 900;
			openhh.setX(x + 50);
			closehh.setX(x);
			floor.setX(x1);
			mode = CONGAS_MODE;
		} else {
			// bongas
			float x = 10, x1 = 900;

			openhh.setX(x1);
			closehh.setX(x1 - 50);
			floor.setX(x);
			mode = BONGAS_MODE;
		}

		// Circles are cached when built, so each one must be recomputed after the actors move, or
		// touches would still hit the old positions.
		for (int i = 0; i < circleList.size(); ++i) {
			Instrument instrument = circleList.get(i);
			instrument.updateCircle();
		}
	}

	@Override
	public void draw() {
		super.draw();
	}

	@Override
	public void dispose() {
		am.dispose();
		shapeRender.dispose();
		super.dispose();
	}

	private void playSound(int val) {
		// Stopping first cuts off any earlier playback of the same sample, so a rapid hit restarts
		// it.
		sounds[val].stop();
		sounds[val].play();
	}

	/**
	 * Pieces are matched by actor identity. Five of them (brass1, greencrash, ton2, floor,
	 * closehh) also count toward the interstitial.
	 */
	public void clickEvent(Instrument instrument) {
		if (instrument.item == brass1) {
			playSound(LoadingScreen.BASS1);
			showFullPage();
		} else if (instrument.item == brass2) {
			playSound(LoadingScreen.BASS2);
		} else if (instrument.item == greencrash) {
			showFullPage();
			playSound(LoadingScreen.LEFTCRASH);
		} else if (instrument.item == bluecrash) {
			playSound(LoadingScreen.SMALLCRASH);
		} else if (instrument.item == ton1) {
			playSound(LoadingScreen.TON1);
		} else if (instrument.item == ton2) {
			playSound(LoadingScreen.TON2);
			showFullPage();
		} else if (instrument.item == ton3) {
			playSound(LoadingScreen.TON3);
		} else if (instrument.item == splash) {
			playSound(LoadingScreen.SPLASH);
		} else if (instrument.item == ride) {
			playSound(LoadingScreen.RIDE);
		} else if (instrument.item == floor) {
			playSound(LoadingScreen.FLOOR);
			showFullPage();
		} else if (instrument.item == openhh) {
			playSound(LoadingScreen.OPENHH);
		} else if (instrument.item == closehh) {
			playSound(LoadingScreen.CLOSEHH);
			showFullPage();
		} else if (instrument.item == snare) {
			playSound(LoadingScreen.SNARE);
		}
	}

	private void showFullPage() {
		// Because of the post-increment, the first counted hit shows an ad and then every 35th
		// after it (counter 0, 35, 70). A null adShower skips the ad but still advances the
		// counter.
		if (counter++ % 35 == 0) {
			if (game.adShower != null)
				game.adShower.showFullPage();
		}
	}

	private class click extends ClickListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {

			// The break means only the first containing circle animates and plays, even where
			// circles overlap.
			if (circleList.size() > 0)
				for (int i = 0; i < circleList.size(); ++i) {
					Instrument instrument = circleList.get(i);
					if (instrument.circle.contains(event.getStageX(), event.getStageY())) {
						instrument.item.addAction(Actions.sequence(
								Actions.scaleTo(1.08f, 1.08f, 0.08f),
								Actions.scaleTo(1f, 1f, .04f)));

						clickEvent(instrument);
						break;

					}

				}

			// Delegating keeps ClickListener's pressed-state tracking in step with the touch.
			return super.touchDown(event, x, y, pointer, button);
		}
	}

}
