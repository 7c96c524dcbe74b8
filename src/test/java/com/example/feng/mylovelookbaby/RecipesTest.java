/*
 * Drives the recipes screen: a month calendar where days with recipes carry an accent-coloured
 * mark, the dish list of a picked day, and the dish library used to fill a meal and to add or
 * delete dishes. Marks are checked by drawing the day grid into a bitmap and scanning one day's
 * cell for the accent colour. Days are picked by sending a touch to the centre of that cell, and
 * cell() maps a date to its rectangle on a 7 by 6 grid. Native graphics mode makes the drawing
 * produce real pixels to scan. Recipes and dishes are seeded into and read back from the test
 * server's store, and lunchOn adds an empty lunch for a day.
 */
package com.example.feng.mylovelookbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.example.feng.mylovelookbaby.mvp.ui.work.recipes.DishesAddActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.recipes.DishesListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.recipes.RecipesActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.Calendar;

import standin.Store;

/** 营养食谱: recipes by day on the month calendar, a day's meal from the dish library, the dish library. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecipesTest extends AppDriver {

    private RecipesActivity openRecipes() {
        return openTile(loginAsPrincipal(), "营养食谱", RecipesActivity.class);
    }

    /** The day grid under the calendar's title and week bar. */
    private static View days(RecipesActivity recipes) {
        return ((ViewGroup) recipes.findViewById(R.id.date_picker)).getChildAt(2);
    }

    /** Where a day of the shown month sits on the grid: {left, top, right, bottom}. */
    private static int[] cell(View days, LocalDate day) {
        // The grid starts on Sunday: the weekday of the 1st gives day 1's offset, and the day of
        // the month adds to it. For a month starting on a Wednesday (DAY_OF_WEEK 4), the 10th gets
        // index 4-1+10-1 = 12, which is column 5 and row 1.
        Calendar first = Calendar.getInstance();
        // clear() removes the current time, so only the year, month and day are set before the
        // weekday is read.
        first.clear();
        first.set(day.getYear(), day.getMonthValue() - 1, 1);
        int index = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day.getDayOfMonth() - 1;
        // The width is divided by 7 and the height by 6, so the grid is taken to show six rows
        // whatever the month.
        float w = days.getWidth() / 7f, h = days.getHeight() / 6f;
        return new int[]{(int) (index % 7 * w), (int) (index / 7 * h), (int) ((index % 7 + 1) * w), (int) ((index / 7 + 1) * h)};
    }

    /** Whether the day's cell, as drawn, holds the accent-coloured mark of a day with recipes. */
    private static boolean marked(RecipesActivity recipes, LocalDate day) {
        View days = days(recipes);
        // Draws the grid at its own size and compares each pixel of the cell exactly with the
        // accent colour; a single matching pixel counts as a mark.
        Bitmap bitmap = Bitmap.createBitmap(days.getWidth(), days.getHeight(), Bitmap.Config.ARGB_8888);
        days.draw(new Canvas(bitmap));
        int accent = recipes.getResources().getColor(R.color.colorAccent);
        int[] c = cell(days, day);
        for (int x = c[0]; x < c[2]; x++) {
            for (int y = c[1]; y < c[3]; y++) {
                if (bitmap.getPixel(x, y) == accent) return true;
            }
        }
        return false;
    }

    private void tapDay(RecipesActivity recipes, LocalDate day) {
        View days = days(recipes);
        int[] c = cell(days, day);
        // Touches the cell's centre with a down event and then an up event 50 ms later at the same
        // point, then idles so the tap is handled before returning.
        float x = (c[0] + c[2]) / 2f, y = (c[1] + c[3]) / 2f;
        long t = SystemClock.uptimeMillis();
        days.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        days.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The dish library's row showing this dish. */
    private static View row(DishesListActivity list, String name) {
        View view = findText(list.getWindow().getDecorView(), name);
        // The row is the parent of the text view showing the name, or null while the name is not
        // shown, which the waits below rely on.
        return view == null ? null : (View) view.getParent();
    }

    /**
     * Depth-first search that returns the first GridView under the view, or null, so the picker's
     * grid is found without its id.
     */
    private static GridView grid(View view) {
        if (view instanceof GridView) return (GridView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            GridView found = grid(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** A stored lunch of school 1 on this day, with no dish yet. */
    private Store.Recipe lunchOn(LocalDate day) {
        // Uses a fresh store id, school 1 and type 2, with the date as the day's midnight in the
        // store's zone in epoch millis, the same form the tests compare stored dates against.
        Store.Recipe lunch = new Store.Recipe();
        lunch.id = server.store().newId();
        lunch.schoolId = 1;
        lunch.type = 2;
        lunch.date = day.atStartOfDay(Store.ZONE).toInstant().toEpochMilli();
        server.store().recipes.add(lunch);
        return lunch;
    }

    private void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Stepping to next month, its first day carries the mark of its lunch recipe; picking it shows its dishes. */
    @Test
    public void aDayWithARecipeIsMarkedAndShowsItsDishesWhenPicked() {
        // The 1st of next month is never in the month shown on opening, so the forward button has
        // to be used to reach it.
        LocalDate today = LocalDate.now(Store.ZONE);
        LocalDate day = today.plusMonths(1).withDayOfMonth(1);
        Store.Recipe lunch = lunchOn(day);
        // items maps dish id to count; todaysLunchIsSetFromTheDishLibrary shows 121 is 番茄炒蛋 and
        // 120 is 米饭, so these show as 番茄炒蛋 * 2 and 米饭 * 1.
        lunch.items.put(121, 2);
        lunch.items.put(120, 1);

        RecipesActivity recipes = openRecipes();
        TextView month = recipes.findViewById(R.id.select_date_btn);
        // The month button shows year and month, the first seven characters of
        // LocalDate.toString(), for example 2024-05.
        assertEquals(today.toString().substring(0, 7), month.getText().toString());
        click(recipes.findViewById(R.id.go_forward_btn));
        assertEquals(day.toString().substring(0, 7), month.getText().toString());
        waitUntil(() -> marked(recipes, day));
        // The day after has no recipe, so its cell must hold no accent pixel, and the dishes stay
        // hidden until the day is tapped.
        assertFalse(marked(recipes, day.plusDays(1)));
        assertFalse(texts(recipes).contains("番茄炒蛋 * 2"));

        tapDay(recipes, day);
        waitUntil(() -> texts(recipes).contains("番茄炒蛋 * 2"));
        assertTrue(texts(recipes).contains("米饭 * 1"));
        clickText(recipes, "番茄炒蛋 * 2");
        // Tapping a dish line shows a toast with the same text.
        assertEquals("番茄炒蛋 * 2", ShadowToast.getTextOfLatestToast());

        // a lunch added on the empty next day is its own recipe: the first day keeps its lunch
        tapDay(recipes, day.plusDays(1));
        waitUntil(() -> !texts(recipes).contains("番茄炒蛋 * 2"));
        // A lunch added on the empty next day must create a second recipe; the store then holds
        // two, and the first lunch keeps its date.
        click(recipes.findViewById(R.id.add_lunch_btn));
        DishesListActivity list = next(recipes, DishesListActivity.class);
        waitUntil(() -> row(list, "米饭") != null);
        click(row(list, "米饭").findViewById(R.id.dishes_add_btn));
        click(list.findViewById(R.id.submit_btn));
        waitForToast("添加成功");
        assertEquals(2, server.store().recipes.size());
        assertEquals(day.atStartOfDay(Store.ZONE).toInstant().toEpochMilli(), lunch.date);
    }

    /** The calendar's own › shows next month; the month button and that month's marks follow it. */
    @Test
    public void theCalendarsOwnArrowShowsNextMonthWithItsMarks() {
        LocalDate day = LocalDate.now(Store.ZONE).plusMonths(1).withDayOfMonth(1);
        lunchOn(day).items.put(120, 1);

        RecipesActivity recipes = openRecipes();
        // › is the calendar's own next-month control, apart from go_forward_btn above; the month
        // button and the marks must follow it.
        clickText(recipes, "›");
        assertEquals(day.toString().substring(0, 7), ((TextView) recipes.findViewById(R.id.select_date_btn)).getText().toString());
        waitUntil(() -> marked(recipes, day));
    }

    /** Two dishes chosen for today's lunch are stored, shown under lunch and mark today. */
    @Test
    public void todaysLunchIsSetFromTheDishLibrary() {
        LocalDate today = LocalDate.now(Store.ZONE);
        RecipesActivity recipes = openRecipes();
        click(recipes.findViewById(R.id.add_lunch_btn));
        DishesListActivity list = next(recipes, DishesListActivity.class);
        waitUntil(() -> row(list, "米饭") != null);

        // Submitting with no dish chosen is refused with a toast and stores no recipe.
        click(list.findViewById(R.id.submit_btn));
        assertEquals("您没有选择任何菜品", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().recipes.isEmpty());

        click(row(list, "米饭").findViewById(R.id.dishes_add_btn));
        click(row(list, "番茄炒蛋").findViewById(R.id.dishes_add_btn));
        click(row(list, "番茄炒蛋").findViewById(R.id.dishes_add_btn));
        // Tapping remove on a dish at 0 leaves it at 0, as its row's visible text shows.
        click(row(list, "清炒菠菜").findViewById(R.id.dishes_remove_btn));
        assertTrue(visibleTexts(row(list, "番茄炒蛋")).contains("2"));
        assertTrue(visibleTexts(row(list, "清炒菠菜")).contains("0"));
        click(list.findViewById(R.id.submit_btn));
        waitForToast("添加成功");
        assertTrue(list.isFinishing());

        Store.Recipe stored = server.store().recipes.get(0);
        assertEquals(1, stored.schoolId);
        assertEquals(2, stored.type);
        assertEquals(today.atStartOfDay(Store.ZONE).toInstant().toEpochMilli(), stored.date);
        // The map's string form must list 121 before 120, although 米饭 (120) was added first.
        assertEquals("{121=2, 120=1}", stored.items.toString());

        // back on the recipes screen: it resumes and reloads the day and the month
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(recipes);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(recipes);
        waitUntil(() -> texts(recipes).contains("番茄炒蛋 * 2") && texts(recipes).contains("米饭 * 1"));
        waitUntil(() -> marked(recipes, today));
    }

    /** A dish added with its picture is in the library; deleting it takes it out again. */
    @Test
    public void aDishIsAddedWithItsPictureAndDeleted() throws Exception {
        // A small green PNG in external storage is the only image the picker should list, which
        // the count of 1 below awaits.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "soup.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecipesActivity recipes = openRecipes();
        click(recipes.findViewById(R.id.add_breakfast_btn));
        DishesListActivity list = next(recipes, DishesListActivity.class);
        waitUntil(() -> row(list, "米饭") != null);
        click(list.findViewById(R.id.add_btn));
        DishesAddActivity add = next(list, DishesAddActivity.class);

        // Submit is refused twice in order: first for a missing name, then, once the name is
        // filled in, for a missing picture.
        click(add.findViewById(R.id.submit_btn));
        assertEquals("请填写菜品名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.name_edit)).setText("紫菜蛋汤");
        click(add.findViewById(R.id.submit_btn));
        assertEquals("请选择菜品图片", ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.dishes_image));
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        ImageGridActivity picker = (ImageGridActivity) start(pick);
        GridView images = grid(picker.getWindow().getDecorView());
        // Once the single image is listed, one click picks it, and the picker's result is passed
        // back to the add screen for the pick intent.
        waitUntil(() -> images.getAdapter().getCount() == 1);
        images.performItemClick(null, 0, 0);
        shadowOf(add).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();

        click(add.findViewById(R.id.submit_btn));
        waitUntil(add::isFinishing);
        // The new dish belongs to school 1 and teacher 10, and its image name must match a file
        // uploaded under menuImage/.
        Store.Dish dish = Store.find(server.store().dishes, d -> "紫菜蛋汤".equals(d.name));
        assertEquals(1, dish.schoolId);
        assertEquals(Integer.valueOf(10), dish.teacherId);
        assertTrue(dish.imageAddress, server.store().files.containsKey("menuImage/" + dish.imageAddress));
        waitUntil(() -> row(list, "紫菜蛋汤") != null);

        // A long press on the dish row opens the delete confirmation instead of deleting at once.
        row(list, "紫菜蛋汤").performLongClick();
        idle();
        assertTrue(texts(list).contains("您确定要删除吗？"));
        // the prompt is drawn over the screen, the decor view's last child (the title bar has its own 确定)
        ViewGroup decor = (ViewGroup) list.getWindow().getDecorView();
        click(findText(decor.getChildAt(decor.getChildCount() - 1), "确定"));
        waitForToast("删除成功");
        waitUntil(() -> row(list, "紫菜蛋汤") == null);
        assertNull(Store.find(server.store().dishes, d -> "紫菜蛋汤".equals(d.name)));
        // Adding one dish and deleting it leaves the store with three dishes again.
        assertEquals(3, server.store().dishes.size());
    }
}
