/*
 * Checks the history store through the same helpers the app uses. save builds a TranslationItem
 * with one CardInfo row per name and commits it through NextIdTransaction, and ids reads the
 * stored ids newest first. The tests cover ordering, id choice after deletes, deleting by id and
 * deleting all. The assertions assume the store starts empty, since the first id expected is 1.
 */
package app.db.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.model.CardInfo;
import app.model.TranslationItem;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The saved history, stored and read the way the app does it: App.onCreate sets up Realm,
 * NextIdTransaction saves, RealmHelper lists, and the delete transactions remove.
 */
@RunWith(RobolectricTestRunner.class)
public class RealmHelperTest {
    private RealmHelper helper;

    @Before
    public void setUp() {
        // A new helper per test; its realm is the one every transaction below runs against.
        helper = new RealmHelper();
    }

    /**
     * Each history name becomes one CardInfo, in order: type alternates 0 and 1, status is 1000
     * times the position counted from 1, and the date is i epoch milliseconds. For example,
     * save("BRIZZI", 750, "Payment", "Topup") gives Topup type 1, status 2000 and Date(1).
     */
    private void save(String cardType, double balance, String... historyNames) {
        TranslationItem item = new TranslationItem();
        item.setLabel(cardType);
        item.setValue("6013" + cardType);
        item.setPrice(balance);
        item.setNote("01-02-2024 10:00");
        RealmList<CardInfo> rows = new RealmList<>();
        for (int i = 0; i < historyNames.length; i++) {
            CardInfo row = new CardInfo();
            row.setType(i % 2);
            row.setName(historyNames[i]);
            row.setStatus(1000 * (i + 1));
            row.setDate(new Date(i));
            rows.add(row);
        }
        item.setItems(rows);
        // The item carries no id; NextIdTransaction picks it inside the transaction.
        helper.realm.executeTransaction(new NextIdTransaction(helper, item));
    }

    private List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        for (TranslationItem item : helper.findAllDescending()) {
            ids.add(item.getId());
        }
        return ids;
    }

    @Test
    public void savedItemsComeBackNewestFirstWithTheirHistoryRows() {
        save("KMT", 5000, "Topup");
        save("BRIZZI", 750, "Payment", "Topup");

        // A second RealmHelper reads the same data, so the save is visible beyond the helper that
        // wrote it.
        List<TranslationItem> items = new RealmHelper().findAllDescending();
        assertEquals(2, items.size());
        TranslationItem newest = items.get(0);
        // Ids count up from 1 in save order and findAllDescending puts the highest first, so the
        // second save, BRIZZI, comes back as id 2.
        assertEquals(2, newest.getId());
        assertEquals("BRIZZI", newest.getCardTipe());
        assertEquals("6013BRIZZI", newest.getCardNumber());
        assertEquals(750, newest.getCardBalance(), 0);
        assertEquals("01-02-2024 10:00", newest.getDateTime());
        assertEquals(2, newest.getRiwayatList().size());
        CardInfo second = newest.getRiwayatList().get(1);
        assertEquals("Topup", second.getName());
        assertEquals(1, second.getType());
        assertEquals(2000, second.getStatus());
        assertEquals(new Date(1), second.getDate());
        assertEquals(1, items.get(1).getId());
        assertEquals("Topup", items.get(1).getRiwayatList().get(0).getName());
    }

    @Test
    public void nextIdFollowsTheHighestStoredId() {
        save("KMT", 1);
        save("FLAZZ", 2);
        // After id 1 is deleted one row remains with id 2. A count-based id would give 2 again and
        // clash; following the highest id gives 3.
        helper.realm.h(new DeleteByIdTransaction(helper, 1));
        save("TAP_CASH", 3);

        assertEquals(List.of(3, 2), ids());
    }

    @Test
    public void deleteByIdRemovesOnlyItsItemAndAnUnknownIdFails() {
        save("KMT", 1);
        save("FLAZZ", 2, "Payment");
        save("BRIZZI", 3, "Topup");
        // Copied before the delete, so the checks below show that the items that remain stay
        // readable, history rows included.
        List<TranslationItem> shown = new ArrayList<>(helper.findAllDescending());

        helper.realm.h(new DeleteByIdTransaction(helper, 2));

        assertEquals(List.of(3, 1), ids());
        assertEquals("BRIZZI", shown.get(0).getCardTipe());
        assertEquals("Topup", shown.get(0).getRiwayatList().get(0).getName());
        // An id with no stored item makes the transaction throw NullPointerException, and the next
        // line shows that nothing was removed.
        assertThrows(NullPointerException.class,
                () -> helper.realm.executeTransaction(new DeleteByIdTransaction(helper, 7)));
        assertEquals(List.of(3, 1), ids());
    }

    @Test
    public void deleteAllEmptiesTheStore() {
        save("KMT", 1, "Topup");
        save("FLAZZ", 2);

        helper.realm.executeTransaction(new DeleteAllTransaction(helper));

        assertTrue(helper.findAllDescending().isEmpty());
        save("BRIZZI", 3);
        // With nothing stored, there is no highest id to follow, so numbering starts again at 1.
        assertEquals(List.of(1), ids());
    }
}
