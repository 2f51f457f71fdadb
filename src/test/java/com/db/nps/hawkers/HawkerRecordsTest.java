/*
 * Runs the hawker record screens as the cashier on Robolectric with native graphics, so seeded and
 * uploaded images decode to real pixels. Before each test, phone() grants the storage and camera
 * permissions and registers a gallery provider and Picasso's provider. attach() answers a screen's
 * document pick with a new gallery photo. Tests fill forms through enter() and enterChecked(),
 * which waits for the server's availability toast, then submit and check the next screen and the
 * stored rows. Refusals are checked through the toast, the unchanged rows and the absence of a new
 * screen.
 */
package com.db.nps.hawkers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.db.nps.AppTest;
import com.db.nps.R;
import com.db.nps.activity.AllHawkersActivity;
import com.db.nps.activity.DepotWiseEditionActivity;
import com.db.nps.activity.EditHawkerActivity;
import com.db.nps.activity.HawkerCreateActivity;
import com.db.nps.activity.HawkerUpdateActivity;
import com.db.nps.activity.HomeActivity;
import com.db.nps.activity.SearchHawkerActivity;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.net.URL;
import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

/** Hawker records from the drawer: create (6), update (7), change of mobile number (22, 26). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HawkerRecordsTest extends AppTest {

    /**
     * The gallery provider is set up again before each test, and attach() takes its new photos
     * from it.
     */
    private PhoneMedia media;

    @Before
    public void phone() {
        // what the user allows when the hawker screens ask, and the phone's gallery
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        media = Robolectric.setupContentProvider(PhoneMedia.class, "media");
        // Picasso normally gets its context from this provider when the app starts, so setting it
        // up here lets the screens load images.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * The e-mail "vijay@" makes submit refuse the form; clearing it lets the same form go through,
     * since an empty e-mail is accepted.
     */
    @Test
    public void cashierCreatesHawkerWithDocumentsAndCopies() throws Exception {
        HawkerCreateActivity create = openCreateForm();
        enter(create, R.id.hawker_name, "Vijay Singh");
        enterChecked(create, R.id.hawker_mobile1, "9111100077", "Mobile number is available");
        enterChecked(create, R.id.hawker_adhar_no, "523452345234", "Aadhaar number is available");
        enter(create, R.id.hawker_address1, "9 Bittan Market");
        enter(create, R.id.hawker_bank, "SBI");
        attach(create, R.id.hawker_photo, R.id.txt_hawker_photo);
        attach(create, R.id.hawker_address_proof, R.id.txt_hawker_address_proof);
        enter(create, R.id.hawker_email, "vijay@");
        create.findViewById(R.id.submit).performClick();
        assertEquals("Please correct the highlighted fields", lastToast());
        enter(create, R.id.hawker_email, "");
        create.findViewById(R.id.submit).performClick();

        // The next screen sets base copies for each of the three editions; DBBPL gets 20 copies
        // Monday to Saturday and 30 on Sunday.
        DepotWiseEditionActivity editions = next(DepotWiseEditionActivity.class);
        LinearLayout rows = editions.findViewById(R.id.row_content);
        idleUntil(() -> rows.getChildCount() == 3);
        View city = rows.getChildAt(0);
        assertEquals("DBBPL", ((TextView) city.findViewById(R.id.label)).getText().toString());
        int[] days = {R.id.day_mon, R.id.day_tue, R.id.day_wed, R.id.day_thu, R.id.day_fri, R.id.day_sat, R.id.day_sun};
        for (int day : days) ((EditText) city.findViewById(day)).setText(day == R.id.day_sun ? "30" : "20");
        editions.findViewById(R.id.submit).performClick();
        HomeActivity home = next(HomeActivity.class);

        // The stored hawker takes its first name from the typed full name, has code BPL01-4 and
        // has an empty id proof because none was attached. The photo slot's upload is stored as
        // kyc_form, and its URL must serve a decodable image.
        JsonObject hawker = server.find("hawkers", "mobile", "9111100077");
        assertEquals("Vijay", StubServer.text(hawker, "first_name"));
        assertEquals("9 Bittan Market", StubServer.text(hawker, "address"));
        assertEquals("BPL01-4", StubServer.text(hawker, "depot_hawker_code"));
        assertEquals("", StubServer.text(hawker, "id_proof"));
        assertNotNull("an image served at its URL", BitmapFactory.decodeStream(new URL(StubServer.text(hawker, "kyc_form")).openStream()));
        // There is one baseCopies row per edition, each holding its day counts as numbers.
        List<JsonObject> copies = server.where("baseCopies", "hawker_id", StubServer.text(hawker, "id"));
        assertEquals(3, copies.size());
        JsonObject cityCopies = copies.stream().filter(c -> "DBBPL".equals(StubServer.text(c, "edtn_code"))).findFirst().get();
        assertEquals(20, cityCopies.get("mon").getAsInt());
        assertEquals(30, cityCopies.get("sun").getAsInt());

        // The new hawker must then show up in the hawker search opened from drawer item 7.
        tapDrawerItem(home, 7);
        RecyclerView list = next(SearchHawkerActivity.class).findViewById(R.id.recyclerView);
        idleUntil(() -> row(list, "Vijay Singh") != null);
    }

    @Test
    public void cashierUpdatesHawkerAndReplacesDocument() throws Exception {
        // Picks Suresh Kumar from the search list and waits until both stored documents load as
        // bitmaps. The pixel at (50, 50) tells the seeded red KYC image apart from the blue
        // address proof.
        HomeActivity home = loginAsCashier();
        tapDrawerItem(home, 7);
        SearchHawkerActivity search = next(SearchHawkerActivity.class);
        tap(search.findViewById(R.id.recyclerView), "Suresh Kumar");
        HawkerUpdateActivity update = next(HawkerUpdateActivity.class);
        ImageView kyc = update.findViewById(R.id.hawker_photo);
        ImageView address = update.findViewById(R.id.hawker_address_proof);
        idleUntil(() -> kyc.getDrawable() instanceof BitmapDrawable && address.getDrawable() instanceof BitmapDrawable);
        assertEquals("Suresh Kumar", text(update, R.id.hawker_name));
        assertEquals("BPL01-1", text(update, R.id.hawker_id));
        assertEquals(Color.rgb(200, 30, 30), ((BitmapDrawable) kyc.getDrawable()).getBitmap().getPixel(50, 50));
        assertEquals(Color.rgb(30, 60, 200), ((BitmapDrawable) address.getDrawable()).getBitmap().getPixel(50, 50));

        // Re-entering the hawker's own number passes the availability check.
        enterChecked(update, R.id.hawker_mobile1, "9111100001", "Mobile number is available");
        enter(update, R.id.hawker_address1, "15 Arera Colony");
        attach(update, R.id.hawker_address_proof, R.id.txt_hawker_address_proof);
        update.findViewById(R.id.submit).performClick();
        next(HomeActivity.class);

        // Only the replaced slot gets a new URL: kyc_form keeps its stored one, while
        // address_proof changes but stays under the same files path.
        JsonObject hawker = server.find("hawkers", "id", "501");
        assertEquals("15 Arera Colony", StubServer.text(hawker, "address"));
        assertEquals("9111100001", StubServer.text(hawker, "mobile"));
        assertEquals("https://avatars.example/files/1_kyc_501.png", StubServer.text(hawker, "kyc_form"));
        assertNotEquals("https://avatars.example/files/2_address_501.png", StubServer.text(hawker, "address_proof"));
        assertTrue(StubServer.text(hawker, "address_proof").startsWith("https://avatars.example/files/"));
    }

    @Test
    public void cashierChangesHawkerMobileNumber() throws Exception {
        // Reaches Ramesh Gupta through drawer item 22, and his stored number fills the field.
        // Saving a new ten-digit number returns home and updates hawker 502.
        EditHawkerActivity edit = pickHawkerToEdit(22, "Ramesh Gupta");
        assertEquals("9111100002", text(edit, R.id.mobile));
        ((EditText) edit.findViewById(R.id.mobile)).setText("9111100088");
        edit.findViewById(R.id.save).performClick();
        next(HomeActivity.class);
        assertEquals("9111100088", StubServer.text(server.find("hawkers", "id", "502"), "mobile"));
    }

    @Test
    public void createRefusesTakenMobileNumber() throws Exception {
        // Ramesh's number 9111100002 is reported as taken when the field loses focus, and the
        // field is marked with an error. Submit is then refused, and the four seeded hawkers stay
        // four.
        HawkerCreateActivity create = openCreateForm();
        enter(create, R.id.hawker_name, "Vijay Singh");
        enterChecked(create, R.id.hawker_mobile1, "9111100002", "Mobile number is already registered");
        assertEquals("given value is duplicate", ((EditText) create.findViewById(R.id.hawker_mobile1)).getError().toString());
        enterChecked(create, R.id.hawker_adhar_no, "523452345234", "Aadhaar number is available");
        enter(create, R.id.hawker_address1, "9 Bittan Market");
        create.findViewById(R.id.submit).performClick();
        assertEquals("Please enter valid mobile no", lastToast());
        assertEquals(4, server.table("hawkers").size());
    }

    @Test
    public void createRefusesEmptyAddress() throws Exception {
        // With the name, mobile and Aadhaar accepted but no address, submit is refused and no
        // hawker is added.
        HawkerCreateActivity create = openCreateForm();
        enter(create, R.id.hawker_name, "Vijay Singh");
        enterChecked(create, R.id.hawker_mobile1, "9111100077", "Mobile number is available");
        enterChecked(create, R.id.hawker_adhar_no, "523452345234", "Aadhaar number is available");
        create.findViewById(R.id.submit).performClick();
        assertEquals("Please enter hawker address", lastToast());
        assertEquals(4, server.table("hawkers").size());
    }

    @Test
    public void mobileChangeRefusesNumberUnderTenDigits() throws Exception {
        // A nine-digit number is refused: after a second of idling the toast is shown, no screen
        // has been started and hawker 502 keeps its number.
        EditHawkerActivity edit = pickHawkerToEdit(26, "Ramesh Gupta");
        ((EditText) edit.findViewById(R.id.mobile)).setText("911110008");
        edit.findViewById(R.id.save).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Invalid Mobile Number", lastToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("9111100002", StubServer.text(server.find("hawkers", "id", "502"), "mobile"));
    }

    // ---- steps -------------------------------------------------------------------------------

    private HawkerCreateActivity openCreateForm() throws Exception {
        // Signs in as the cashier and opens the create form from drawer item 6.
        HomeActivity home = loginAsCashier();
        tapDrawerItem(home, 6);
        return next(HawkerCreateActivity.class);
    }

    /** From the drawer item (22 or 26), through the depot's hawker list, to the picked hawker. */
    private EditHawkerActivity pickHawkerToEdit(long menuId, String name) throws Exception {
        HomeActivity home = loginAsCashier();
        tapDrawerItem(home, menuId);
        // Tapping the name field of the first edit screen opens the hawker list, and picking a
        // hawker opens a new edit screen filled with that hawker.
        next(EditHawkerActivity.class).findViewById(R.id.name).performClick();
        tap(next(AllHawkersActivity.class).findViewById(R.id.recyclerView), name);
        return next(EditHawkerActivity.class);
    }

    private static void enter(Activity activity, int field, String value) {
        EditText view = activity.findViewById(field);
        // The field gets focus before its text, so moving focus elsewhere later counts as a loss
        // of focus that the screen reacts to.
        view.requestFocus();
        view.setText(value);
    }

    /** Types into a field that the server checks when the field loses focus; waits for the reply. */
    private static void enterChecked(Activity activity, int field, String value, String reply) throws Exception {
        enter(activity, field, value);
        // Moving focus to the e-mail field is what takes it from the field just typed into and
        // sets off the check.
        activity.findViewById(R.id.hawker_email).requestFocus();
        idleUntil(() -> reply.equals(lastToast()));
    }

    /** Taps a document slot, picks a gallery photo as the user would, waits until it is uploaded. */
    private void attach(Activity activity, int slot, int label) throws Exception {
        // Each attach makes a new green photo in the gallery provider.
        Uri photo = media.photo(Color.rgb(40, 160, 80), 40, 30);
        activity.findViewById(slot).performClick();
        // The slot starts a chooser for a result, wrapping a GET_CONTENT pick. The matching plain
        // start record is taken as well, so it is not left queued.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Answers the chooser as if the photo had been picked; the screen then uploads it and adds
        // the check mark to the slot's label.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
        idleUntil(() -> text(activity, label).endsWith("\u2714"));
    }

    private static void tap(RecyclerView list, String name) throws Exception {
        // row() returns null until the adapter has drawn a row with that name, so the wait ends
        // once the row is on screen.
        idleUntil(() -> row(list, name) != null);
        // the list ignores a tap within 2 s of the last one (counted from the phone's start)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        row(list, name).performClick();
    }

    /**
     * Matches rows by the exact text of their name label and returns null when none matches, which
     * the idleUntil callers read as not yet loaded.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) return row;
        }
        return null;
    }
}
