/*
 * Tests SwipeCardLayout in a 400 by 600 deck on a bare Robolectric activity. show resets the deck,
 * binds TextView cards tagged with their names and lays them out. Cards then leave through
 * passcard or a simulated horizontal drag, while the listener records each tag and direction.
 * After each swipe, idle runs the main looper for a second before the assertions.
 */
package com.tellarix.thirtythreeand.widget.SwipeCardsView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeCardLayoutTest {
    private Activity activity;
    private SwipeCardLayout deck;
    /**
     * Tags of cards reported through the two-argument onSwipe, in order; directions holds the
     * matching direction values.
     */
    private final List<String> swiped = new ArrayList<>();
    private final List<Integer> directions = new ArrayList<>();
    private Integer emptyDirection;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        deck = new SwipeCardLayout(activity);
        activity.setContentView(deck);
        deck.setOnSwipeListener(new SwipeCardLayout.OnSwipeListener() {
            @Override
            public void onSwipe(int direction, View tagView) {
                directions.add(direction);
                swiped.add((String) tagView.getTag());
            }

            @Override
            public void onSwipe(int direction) {
                emptyDirection = direction;
            }
        });
    }

    private void show(String... names) {
        deck.init();
        // Arrays.asList is fixed-size, so the names are copied into an ArrayList that can change
        // size.
        deck.setAdapter(new SwipeCardLayout.CardAdapter<String>(new ArrayList<>(Arrays.asList(names))) {
            @Override
            public View bindLayout() {
                return new TextView(activity);
            }

            @Override
            public void bindData(String data, View convertView, int position) {
                // The tag is what topName and the listener read back as the card's name.
                convertView.setTag(data);
                ((TextView) convertView).setText(data);
            }
        }, activity);
        // The deck needs a real size before any card can be laid out.
        deck.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        deck.layout(0, 0, 400, 600);
    }

    private SwipeCardLayout.SwipeLayout top() {
        // The last child is drawn on top, so it is the card being swiped.
        return (SwipeCardLayout.SwipeLayout) deck.getChildAt(deck.getChildCount() - 1);
    }

    private String topName() {
        return (String) top().getChildAt(0).getTag();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Presses at the deck centre (200, 300), moves halfway and then the full dx, and lifts there,
     * all without vertical motion; a positive dx drags right.
     */
    private void drag(float dx) {
        long t = SystemClock.uptimeMillis();
        SwipeCardLayout.SwipeLayout card = top();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 300, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200 + dx / 2, 300, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200 + dx, 300, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 200 + dx, 300, 0));
        idle();
    }

    @Test
    public void showsCardsInListOrderTwoAtATime() {
        show("a", "b", "c");
        // There are three items but only two cards at once; the next card is added as one leaves.
        assertEquals(2, deck.getChildCount());
        assertEquals("a", topName());
    }

    @Test
    public void passcardReportsDirectionAndCardThenShowsNext() {
        show("a", "b", "c");
        top().passcard(SwipeCardLayout.RIGHT);
        idle();
        assertEquals(Arrays.asList("a"), swiped);
        // RIGHT is reported as 2 and, further down, LEFT as 1.
        assertEquals(Arrays.asList(2), directions);
        assertEquals("b", topName());
        assertEquals(2, deck.getChildCount());
        top().passcard(SwipeCardLayout.LEFT);
        idle();
        assertEquals(Arrays.asList("a", "b"), swiped);
        assertEquals(Arrays.asList(2, 1), directions);
        assertEquals("c", topName());
        // With one item left, only one card remains in the deck.
        assertEquals(1, deck.getChildCount());
    }

    @Test
    public void lastCardReportsEmptyDeck() {
        show("a", "b");
        top().passcard(SwipeCardLayout.LEFT);
        idle();
        // Swiping the first of two cards does not yet report an empty deck.
        assertNull(emptyDirection);
        top().passcard(SwipeCardLayout.RIGHT);
        idle();
        // The last card goes only to the one-argument onSwipe, so swiped keeps just "a" and
        // emptyDirection gets 2.
        assertEquals(Arrays.asList("a"), swiped);
        assertEquals(Integer.valueOf(2), emptyDirection);
        assertEquals(0, deck.getChildCount());
    }

    @Test
    public void dragPastAQuarterSwipesShortDragSnapsBack() {
        show("a", "b", "c");
        // A quarter of the 400 px width is 100. A 60 px drag snaps back, while 150 px either way
        // swipes, reporting left as 1 and right as 2.
        drag(60);
        assertEquals(0, swiped.size());
        assertEquals("a", topName());
        drag(-150);
        assertEquals(Arrays.asList("a"), swiped);
        assertEquals(Arrays.asList(1), directions);
        drag(150);
        assertEquals(Arrays.asList("a", "b"), swiped);
        assertEquals(Arrays.asList(1, 2), directions);
    }
}
