/*
 * These tests run AppUtils through a stored user, switching logins with login(), which fills in a
 * UserBean and saves it. Each check then reads what AppUtils derives from that state: the user id
 * for the role, whether the user is logged in, whether the login has expired, and the search list.
 */
package com.pelralia.educationproject.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelralia.educationproject.bean.UserBean;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * AppUtils' rules for the stored user, login expiry and the search history.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsRulesTest {
    /**
     * One day in milliseconds (86,400,000). The long literal keeps products such as 8 * DAY in
     * long arithmetic.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Before
    public void loggedOut() {
        // Runs before each test, so every test starts with no stored user.
        AppUtils.clearUser();
    }

    private static void login(String id, String techId, int userType) {
        UserBean user = new UserBean();
        user.setId(id);
        user.setTechId(techId);
        user.setUserType(userType);
        AppUtils.saveUser(user);
    }

    @Test
    public void userIdFollowsTheRole() {
        assertNull(AppUtils.getUser());
        assertFalse(AppUtils.isLoggedIn());
        // With no user stored, isStudent() still reports true.
        assertTrue(AppUtils.isStudent());

        login("S1", "T1", 0);
        assertEquals("S1", AppUtils.getUserId());
        assertTrue(AppUtils.isLoggedIn());
        assertTrue(AppUtils.isStudent());

        // The same ids with userType 1 make getUserId() return the tech id instead of the id.
        login("S1", "T1", 1);
        assertEquals("T1", AppUtils.getUserId());
        assertTrue(AppUtils.isTeacher());

        // a stored user without the id of its role is logged out
        login(null, "T1", 0);
        assertFalse(AppUtils.isLoggedIn());

        // Saving null does not replace the stored user, which still carries tech id T1 from the
        // last login.
        AppUtils.saveUser(null);
        assertEquals("T1", AppUtils.getUser().getTechId());
        AppUtils.clearUser();
        assertNull(AppUtils.getUser());
    }

    @Test
    public void loginExpiresAfterSevenDays() {
        SharedPrefsHelper prefs = SharedPrefsHelper.getInstance();
        prefs.putLong("key_last_login_time", System.currentTimeMillis() - 8 * DAY);
        // With no user stored, even an 8-day-old login time does not count as expired.
        assertFalse(AppUtils.isLoginExpired());

        login("S1", null, 0);
        prefs.putLong("key_last_login_time", System.currentTimeMillis() - 6 * DAY);
        assertFalse(AppUtils.isLoginExpired());
        // Six days is not expired but 7 days plus one second is, so the limit is seven days.
        prefs.putLong("key_last_login_time", System.currentTimeMillis() - 7 * DAY - 1000);
        assertTrue(AppUtils.isLoginExpired());
        // A zero time does not count as expired.
        prefs.putLong("key_last_login_time", 0L);
        assertFalse(AppUtils.isLoginExpired());
    }

    @Test
    public void searchHistoryIsPerUserNewestFirstAtMostNine() {
        login("S1", null, 0);
        AppUtils.clearHistory();
        assertTrue(AppUtils.getSearchHistory().isEmpty());
        AppUtils.addSearchHistory("a");
        AppUtils.addSearchHistory("b");
        // The empty query is dropped, and adding "a" again moves it to the front without a
        // duplicate, giving [a, b].
        AppUtils.addSearchHistory("");
        AppUtils.addSearchHistory("a");
        assertEquals(Arrays.asList("a", "b"), AppUtils.getSearchHistory());
        // With q1 to q9 added there are eleven distinct entries. Only the nine newest stay, so "a"
        // and "b" fall off and q9 is first.
        for (int i = 1; i <= 9; i++) {
            AppUtils.addSearchHistory("q" + i);
        }
        assertEquals(9, AppUtils.getSearchHistory().size());
        assertEquals("q9", AppUtils.getSearchHistory().get(0));
        assertFalse(AppUtils.getSearchHistory().contains("b"));

        // A different user sees an empty history.
        login("S2", null, 0);
        assertTrue(AppUtils.getSearchHistory().isEmpty());
        login("S1", null, 0);
        AppUtils.clearHistory();
        assertTrue(AppUtils.getSearchHistory().isEmpty());
    }
}
