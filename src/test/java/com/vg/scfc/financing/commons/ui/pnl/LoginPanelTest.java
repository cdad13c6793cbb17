/*
 * Before each test, the four services the panel needs are served through Rmi. The panel is then
 * built on the event thread with application code LOAN and a listener that counts logins, shown in
 * a frame, and the test waits until that frame has focus. Tests drive a field with enter, which
 * sets its text and sends an Enter key release, then waits while any dialog is showing. Meanwhile
 * the watcher thread records each dialog's title and disposes it, so messages holds, in order,
 * every message shown during the test. After each test, the watcher is interrupted and the frame
 * disposed.
 */
package com.vg.scfc.financing.commons.ui.pnl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.vg.hrm.user.service.EmployeeService;
import com.vg.hrm.user.service.UserService;
import com.vg.hrm.user.servicemgr.EmployeeServiceManager;
import com.vg.hrm.user.servicemgr.UserServiceManager;
import com.vg.scfc.financing.commons.Rmi;
import com.vg.scfc.financing.commons.service.ControlAllowedAccessService;
import com.vg.scfc.financing.commons.service.LocationService;
import com.vg.scfc.financing.commons.service.LoginListener;
import com.vg.scfc.financing.commons.servicemgr.ControlAllowedAccessServiceManager;
import com.vg.scfc.financing.commons.servicemgr.LocationServiceManager;

import java.awt.Component;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The login panel under Xvfb, with the services joined as the example joins them. The messages the
 * panel shows are closed by a watcher, which notes their titles.
 */
public class LoginPanelTest
{
    /**
     * Used for waitForIdle and the mouse click. Its constructor throws AWTException in a headless
     * environment, so the tests need a display.
     */
    private final Robot robot;
    /**
     * The watcher thread appends and the test thread reads, hence a copy-on-write list.
     */
    private final List<String> messages = new CopyOnWriteArrayList<>();
    /**
     * JUnit 4 creates a new instance for each test method, so each test gets a fresh thread, which
     * is started once in showPanel.
     */
    private final Thread watcher = new Thread(this::closeMessages);
    private LoginPanel panel;
    private JFrame frame;
    /**
     * The listener increments this on the event thread. The test reads it only after enter has
     * waited for the event queue to go idle.
     */
    private int logins;

    public LoginPanelTest() throws Exception
    {
        robot = new Robot();
    }

    @Before
    public void showPanel() throws Exception
    {
        LocationService locations = Rmi.serve(LocationService.class, new LocationServiceManager());
        EmployeeService employees = Rmi.serve(EmployeeService.class, new EmployeeServiceManager());
        UserService users = Rmi.serve(UserService.class, new UserServiceManager());
        ControlAllowedAccessService access = Rmi.serve(ControlAllowedAccessService.class, new ControlAllowedAccessServiceManager());
        // invokeAndWait returns only once panel and frame exist, so the watcher and the focus wait
        // below see them.
        SwingUtilities.invokeAndWait(() ->
        {
            panel = new LoginPanel();
            panel.setLocationService(locations);
            panel.setEmployeeService(employees);
            panel.setUserService(users);
            panel.setControlAllowedAccessService(access);
            panel.setAppCode("LOAN");
            panel.setLoginListener(new LoginListener()
            {
                public void login()
                {
                    logins++;
                }

                public void cancelLogin()
                {
                }
            });
            frame = new JFrame();
            frame.add(panel);
            frame.pack();
            frame.setVisible(true);
        });
        watcher.start();
        // waitFor fails setup if the frame is not focused after about 100 rounds of 50 ms.
        waitFor(frame::isFocused);
    }

    @After
    public void closePanel() throws Exception
    {
        // The interrupt makes the watcher's sleep or invokeAndWait throw, which ends its loop
        // through the empty catch.
        watcher.interrupt();
        SwingUtilities.invokeAndWait(frame::dispose);
    }

    @Test
    public void location() throws Exception
    {
        JTextComponent location = panel.getLocationTextField();
        // Lowercase input with a trailing space is shown as "MNL", and Enter moves focus on to the
        // user id field.
        enter(location, "mnl ");
        assertEquals("MNL", location.getText());
        assertEquals("Manila Branch", label("lblLocation"));
        assertTrue(panel.getUsernameTextField().isFocusOwner());

        // An unknown code shows one dialog titled "INVALID LOCATION" and leaves no store location
        // set.
        enter(location, "xxx");
        assertEquals(List.of("INVALID LOCATION"), messages);
        assertNull(panel.getStoreLocation());

        // Empty input restores the label's default text without showing another message.
        enter(location, "");
        assertEquals("Location name", label("lblLocation"));
        assertEquals(List.of("INVALID LOCATION"), messages);

        // setDefaults runs on the event thread. Passing false makes the location field
        // unfocusable.
        SwingUtilities.invokeAndWait(() -> panel.setDefaults("CEB", false));
        assertEquals("Cebu Branch", label("lblLocation"));
        assertFalse(location.isFocusable());
    }

    @Test
    public void userId() throws Exception
    {
        JTextComponent user = panel.getUsernameTextField();
        // A user with access in LOAN gets the name label, access string "1111" and a user record.
        enter(user, "e001");
        assertEquals("E001", user.getText());
        assertEquals("Juan Dela Cruz", label("lblEmployee"));
        assertEquals("1111", panel.getAccessString());
        assertEquals("E001", panel.getUser().getId());

        // This employee is found and named, but the access check fails: the message is
        // "Unauthorized Access", the access string is empty and the user is null.
        enter(user, "e003");
        assertEquals(List.of("Unauthorized Access"), messages);
        assertEquals("Pedro Reyes", label("lblEmployee"));
        assertEquals("", panel.getAccessString());
        assertNull(panel.getUser());

        // Messages accumulate within a test, so the list now holds both titles in the order they
        // appeared.
        enter(user, "zzz");
        assertEquals(List.of("Unauthorized Access", "INVALID USER ID"), messages);
        assertNull(panel.getEmployeeInfo());
    }

    @Test
    public void passwordAndLogin() throws Exception
    {
        // With nothing entered, verifyAll is false and the message names all three fields, joined
        // by comma and space.
        assertFalse(panel.verifyAll());
        assertEquals("User Id, Location code, Password", panel.getVerifyMsg());

        enter(panel.getLocationTextField(), "MNL");
        enter(panel.getUsernameTextField(), "E001");
        JPasswordField password = (JPasswordField) component("pwdPassword");
        // An empty password blocks the login, and the message narrows to the one missing field.
        enter(password, "");
        assertEquals(0, logins);
        assertEquals("Password", panel.getVerifyMsg());
        // With all three fields valid, Enter in the password field calls the listener's login
        // once.
        enter(password, "pass");
        assertEquals(1, logins);
        assertEquals("", panel.getVerifyMsg());

        // The click lands 8 pixels into the checkbox from its top-left corner, and the test then
        // waits until the echo character is 0, meaning the password shows as plain text.
        Point box = component("chkShowPassword").getLocationOnScreen();
        robot.mouseMove(box.x + 8, box.y + 8);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        waitFor(() -> password.getEchoChar() == 0);

        // Each character moves up by three times the length, plus one, less its position.
        assertArrayEquals("|l}|".getBytes(), panel.encrypt("pass".toCharArray()));
        assertEquals("|l}|", panel.getEncryptedPassword());
        // The whole test passes without any dialog.
        assertEquals(List.of(), messages);
    }

    /**
     * Focuses the field, types the text and presses Enter, then waits for what that started.
     */
    private void enter(JTextComponent field, String text) throws Exception
    {
        // Focus moves asynchronously, so the request is followed by waiting until the field owns
        // focus.
        SwingUtilities.invokeAndWait(field::requestFocus);
        waitFor(field::isFocusOwner);
        SwingUtilities.invokeAndWait(() ->
        {
            field.setText(text);
            // dispatchEvent delivers the key release to the field's listeners on the event thread,
            // inside this invokeAndWait.
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
        });
        // The loop sleeps at least once and repeats while a dialog is showing, so it returns only
        // after the watcher has closed any message this Enter opened.
        do
        {
            robot.waitForIdle();
            Thread.sleep(200);
        } while (shownMessage() != null);
    }

    private String label(String name)
    {
        return ((JLabel) component(name)).getText();
    }

    private Component component(String name)
    {
        // Only the panel's direct children are searched. A name not found fails the test with the
        // name as the message.
        for (Component c : panel.getComponents())
        {
            if (name.equals(c.getName()))
            {
                return c;
            }
        }
        throw new AssertionError(name);
    }

    private void waitFor(BooleanSupplier condition) throws Exception
    {
        // At most 100 rounds of idling plus 50 ms, after which the condition is asserted once
        // more.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
        {
            robot.waitForIdle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Returns the first showing JDialog among all of the application's windows, or null when none
     * is showing.
     */
    private static JDialog shownMessage()
    {
        for (Window w : Window.getWindows())
        {
            if (w instanceof JDialog && w.isShowing())
            {
                return (JDialog) w;
            }
        }
        return null;
    }

    private void closeMessages()
    {
        try
        {
            while (true)
            {
                JDialog message = shownMessage();
                if (message != null)
                {
                    // The title is recorded before disposal, so the list keeps the order in which
                    // dialogs were seen.
                    messages.add(message.getTitle());
                    SwingUtilities.invokeAndWait(message::dispose);
                }
                // Polls every 50 ms, which is shorter than enter's 200 ms sleep, so a dialog is
                // usually closed before enter checks again.
                Thread.sleep(50);
            }
        } catch (Exception e)
        {
        }
    }
}
