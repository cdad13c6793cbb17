/*
 * A Swing login form that collects a location code, a user ID and a password, and checks each
 * entry against injected services. Leaving the location or user ID field triggers a lookup that
 * fills the name labels, shows a dialog when nothing is found, and moves focus either back to that
 * field or on to the next. Enter in the password field runs verifyAll and, if it passes, calls the
 * registered LoginListener; Enter elsewhere and the arrow keys move focus instead. The services
 * and appCode are supplied through setters; while a service is unset, its lookups are skipped and
 * the related field stays null. The encrypt method turns the typed characters into a shifted
 * string, keeps that string, and returns it as UTF-8 bytes.
 */
package com.vg.scfc.financing.commons.ui.pnl;

import com.vg.commons.util.StringUtils;
import com.vg.hrm.user.ent.Employee;
import com.vg.hrm.user.ent.User;
import com.vg.hrm.user.service.EmployeeService;
import com.vg.hrm.user.service.UserService;
import com.vg.scfc.financing.commons.ent.ControlAllowedAccess;
import com.vg.scfc.financing.commons.ent.Location;
import com.vg.scfc.financing.commons.service.ControlAllowedAccessService;
import com.vg.scfc.financing.commons.service.LocationService;
import com.vg.scfc.financing.commons.service.LoginListener;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.UnsupportedEncodingException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.slf4j.LoggerFactory;

/**
 * The panel is its own KeyListener and attaches itself to every input field, so key events from
 * any field reach keyReleased.
 */
public class LoginPanel extends javax.swing.JPanel implements KeyListener
{

    /**
     * Creates new form LoginPanel
     */
    public LoginPanel()
    {
        // The components must be built first, because setKeyListener attaches listeners to the
        // fields, and those fields are null until initComponents has run.
        initComponents();
        setKeyListener(this);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents()
    {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        pwdPassword = new javax.swing.JPasswordField();
        txtUserId = new javax.swing.JTextField();
        txtLocation = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        lblLocation = new javax.swing.JLabel();
        lblEmployee = new javax.swing.JLabel();
        chkShowPassword = new javax.swing.JCheckBox();

        setName("Form"); // NOI18N
        // Each time the panel becomes visible, formComponentShown clears the labels, the location
        // text, the password and the checkbox.
        addComponentListener(new java.awt.event.ComponentAdapter()
        {
            public void componentShown(java.awt.event.ComponentEvent evt)
            {
                formComponentShown(evt);
            }
        });

        // AbsoluteLayout places each component at a fixed x, y, width and height. A width or
        // height of -1 means the component's preferred size.
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("Location");
        jLabel1.setName("jLabel1"); // NOI18N
        add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 90, -1, -1));

        jLabel2.setText("User ID");
        jLabel2.setName("jLabel2"); // NOI18N
        add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 115, -1, -1));

        jLabel3.setText("Password");
        jLabel3.setName("jLabel3"); // NOI18N
        add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 140, -1, -1));

        pwdPassword.setName("pwdPassword"); // NOI18N
        pwdPassword.addFocusListener(new java.awt.event.FocusAdapter()
        {
            public void focusGained(java.awt.event.FocusEvent evt)
            {
                pwdPasswordFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt)
            {
                pwdPasswordFocusLost(evt);
            }
        });
        add(pwdPassword, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 140, 140, 25));

        txtUserId.setName("txtUserId"); // NOI18N
        txtUserId.addFocusListener(new java.awt.event.FocusAdapter()
        {
            public void focusGained(java.awt.event.FocusEvent evt)
            {
                txtUserIdFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt)
            {
                txtUserIdFocusLost(evt);
            }
        });
        add(txtUserId, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 115, 140, 25));

        txtLocation.setName("txtLocation"); // NOI18N
        txtLocation.addFocusListener(new java.awt.event.FocusAdapter()
        {
            public void focusGained(java.awt.event.FocusEvent evt)
            {
                txtLocationFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt)
            {
                txtLocationFocusLost(evt);
            }
        });
        add(txtLocation, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 90, 140, 25));

        jLabel4.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 18)); // NOI18N
        jLabel4.setForeground(new java.awt.Color(255, 51, 51));
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel4.setText("Welcome to");
        jLabel4.setName("jLabel4"); // NOI18N
        add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 5, 280, -1));

        lblLocation.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14)); // NOI18N
        lblLocation.setForeground(new java.awt.Color(0, 102, 204));
        lblLocation.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblLocation.setText("Location name");
        lblLocation.setName("lblLocation"); // NOI18N
        add(lblLocation, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 30, 280, -1));

        lblEmployee.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14)); // NOI18N
        lblEmployee.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblEmployee.setText("Employee name");
        lblEmployee.setName("lblEmployee"); // NOI18N
        add(lblEmployee, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 50, 280, 20));

        chkShowPassword.setText("Show Password");
        chkShowPassword.setName("chkShowPassword"); // NOI18N
        // The echo mode is switched in the mouse-click handler. The action listener below has an
        // empty body, so a keyboard toggle changes only the checkbox state until the next key is
        // typed in the password field.
        chkShowPassword.addMouseListener(new java.awt.event.MouseAdapter()
        {
            public void mouseClicked(java.awt.event.MouseEvent evt)
            {
                chkShowPasswordMouseClicked(evt);
            }
        });
        chkShowPassword.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                chkShowPasswordActionPerformed(evt);
            }
        });
        add(chkShowPassword, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 170, -1, -1));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Only these fields are reset here. The user ID text and the stored employee, user and
     * location objects keep their previous values.
     */
    private void formComponentShown(java.awt.event.ComponentEvent evt)//GEN-FIRST:event_formComponentShown
    {//GEN-HEADEREND:event_formComponentShown
        lblEmployee.setText("");
        lblLocation.setText("");
        txtLocation.setText("");
        pwdPassword.setText("");
        chkShowPassword.setSelected(false);
    }//GEN-LAST:event_formComponentShown

    private void chkShowPasswordActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_chkShowPasswordActionPerformed
    {//GEN-HEADEREND:event_chkShowPasswordActionPerformed
    }//GEN-LAST:event_chkShowPasswordActionPerformed

    /**
     * After the echo mode is switched, focus goes back to the password field, so a following Enter
     * is handled by the password branch of keyReleased.
     */
    private void chkShowPasswordMouseClicked(java.awt.event.MouseEvent evt)//GEN-FIRST:event_chkShowPasswordMouseClicked
    {//GEN-HEADEREND:event_chkShowPasswordMouseClicked
        showPassword(chkShowPassword.isSelected());
        pwdPassword.requestFocusInWindow();
    }//GEN-LAST:event_chkShowPasswordMouseClicked

    /**
     * A lookup runs on every focus loss. An unknown code opens a dialog and requests focus back to
     * this field.
     */
    private void txtLocationFocusLost(java.awt.event.FocusEvent evt)//GEN-FIRST:event_txtLocationFocusLost
    {//GEN-HEADEREND:event_txtLocationFocusLost
        verifyLocation();
    }//GEN-LAST:event_txtLocationFocusLost

    private void txtLocationFocusGained(java.awt.event.FocusEvent evt)//GEN-FIRST:event_txtLocationFocusGained
    {//GEN-HEADEREND:event_txtLocationFocusGained
        txtLocation.selectAll();
    }//GEN-LAST:event_txtLocationFocusGained

    /**
     * verifyUserId may open a dialog and pull focus back here, or it moves focus on to the
     * password field when the employee and user are both found.
     */
    private void txtUserIdFocusLost(java.awt.event.FocusEvent evt)//GEN-FIRST:event_txtUserIdFocusLost
    {//GEN-HEADEREND:event_txtUserIdFocusLost
        verifyUserId();
    }//GEN-LAST:event_txtUserIdFocusLost

    private void pwdPasswordFocusLost(java.awt.event.FocusEvent evt)//GEN-FIRST:event_pwdPasswordFocusLost
    {//GEN-HEADEREND:event_pwdPasswordFocusLost
    }//GEN-LAST:event_pwdPasswordFocusLost

    private void txtUserIdFocusGained(java.awt.event.FocusEvent evt)//GEN-FIRST:event_txtUserIdFocusGained
    {//GEN-HEADEREND:event_txtUserIdFocusGained
        txtUserId.selectAll();
    }//GEN-LAST:event_txtUserIdFocusGained

    private void pwdPasswordFocusGained(java.awt.event.FocusEvent evt)//GEN-FIRST:event_pwdPasswordFocusGained
    {//GEN-HEADEREND:event_pwdPasswordFocusGained
        pwdPassword.selectAll();
    }//GEN-LAST:event_pwdPasswordFocusGained

    private javax.swing.JCheckBox chkShowPassword;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel lblEmployee;
    private javax.swing.JLabel lblLocation;
    private javax.swing.JPasswordField pwdPassword;
    private javax.swing.JTextField txtLocation;
    private javax.swing.JTextField txtUserId;
    // End of variables declaration//GEN-END:variables
    private KeyboardFocusManager kbMgr = KeyboardFocusManager.getCurrentKeyboardFocusManager();
    private Employee employeeInfo;
    private User user;
    private Location storeLocation;
    /**
     * Rebuilt by every verifyAll call. It lists the names of the missing entries, separated by
     * commas, and is empty when nothing is missing.
     */
    private String verifyMsg = "";
    /**
     * Remains null until encrypt is called, then holds the shifted string from the latest call.
     */
    private String encryptedPassword;
    private LoginListener loginListener;

    private LocationService locationService;
    private EmployeeService employeeService;
    private UserService userService;
    private ControlAllowedAccessService controlAllowedAccessService;
    private ControlAllowedAccess controlAllowedAccess;
    /**
     * Written by setEmployeeInfo from the allowed-access record. It is "" when there is no
     * employee or no record.
     */
    private String accessString;
    private String appCode;

    @Override
    public void keyTyped(KeyEvent e)
    {
    }

    @Override
    public void keyPressed(KeyEvent e)
    {
    }

    /**
     * The listener is attached to the panel and to each field, so this runs for whichever of them
     * had focus. Keys other than Enter, Up and Down are ignored.
     */
    @Override
    public void keyReleased(KeyEvent e)
    {
        switch (e.getKeyCode())
        {
            case KeyEvent.VK_ENTER:
                if (pwdPassword.isFocusOwner())
                {
                    // A failed check shows nothing here; the names of the missing entries are only
                    // available afterwards through getVerifyMsg.
                    if (verifyAll())
                    {
                        // Without a listener, a successful Enter has no effect.
                        if (loginListener != null)
                        {
                            loginListener.login();
                        }
                    }
                } else
                {
                    kbMgr.focusNextComponent();
                }
                break;

            case KeyEvent.VK_UP:
                kbMgr.focusPreviousComponent();
                break;

            case KeyEvent.VK_DOWN:
                kbMgr.focusNextComponent();
                break;

        }
    }

    public ControlAllowedAccessService getControlAllowedAccessService()
    {
        return controlAllowedAccessService;
    }

    public void setControlAllowedAccessService(ControlAllowedAccessService controlAllowedAccessService)
    {
        this.controlAllowedAccessService = controlAllowedAccessService;
    }

    public ControlAllowedAccess getControlAllowedAccess()
    {
        return controlAllowedAccess;
    }

    public void setControlAllowedAccess(ControlAllowedAccess controlAllowedAccess)
    {
        this.controlAllowedAccess = controlAllowedAccess;
    }

    public String getAccessString()
    {
        return accessString;
    }

    public void setAccessString(String accessString)
    {
        this.accessString = accessString;
    }

    public String getAppCode()
    {
        return appCode;
    }

    public void setAppCode(String appCode)
    {
        this.appCode = appCode;
    }

    public UserService getUserService()
    {
        return userService;
    }

    public void setUserService(UserService userService)
    {
        this.userService = userService;
    }

    public EmployeeService getEmployeeService()
    {
        return employeeService;
    }

    public void setEmployeeService(EmployeeService employeeService)
    {
        this.employeeService = employeeService;
    }

    public LocationService getLocationService()
    {
        return locationService;
    }

    public void setLocationService(LocationService locationService)
    {
        this.locationService = locationService;
    }

    public String getEncryptedPassword()
    {
        return encryptedPassword;
    }

    public void setLoginListener(LoginListener loginListener)
    {
        this.loginListener = loginListener;
    }

    public Location getStoreLocation()
    {
        return storeLocation;
    }

    /**
     * This is the single place that keeps the location label, the text field and storeLocation in
     * step. A null location puts back the placeholder label and empties the code field.
     */
    public void setStoreLocation(Location location)
    {
        this.storeLocation = location;
        if (location != null)
        {
            lblLocation.setText(location.getDescription());
            txtLocation.setText(location.getId());
        } else
        {
            lblLocation.setText("Location name");
            txtLocation.setText("");
        }
    }

    public User getUser()
    {
        return user;
    }

    public void setUser(User user)
    {
        this.user = user;
    }

    public Employee getEmployeeInfo()
    {
        return employeeInfo;
    }

    /**
     * JPasswordField.getPassword returns a new array on each call, so the caller may clear the
     * result without touching the field.
     */
    public char[] getTypedPasswordAsCharacterArray()
    {
        return pwdPassword.getPassword();
    }

    public JTextField getUsernameTextField()
    {
        return txtUserId;
    }

    public JTextField getLocationTextField()
    {
        return txtLocation;
    }

    public boolean login()
    {
        return true;
    }

    public String getVerifyMsg()
    {
        return verifyMsg;
    }

    /**
     * An echo char of 0 makes JPasswordField show the text as typed; '*' masks each character.
     */
    private void showPassword(boolean showPW)
    {
        if (showPW)
        {
            pwdPassword.setEchoChar((char) 0);
        } else
        {
            pwdPassword.setEchoChar('*');
        }
    }

    /**
     * If the ID is not found, the service is unset, or the lookup throws, the location is set to
     * null and the placeholder label is shown. With enable false the location field can't take
     * focus, so focus traversal skips it.
     */
    public void setDefaults(String locID, boolean enable)
    {
        setStoreLocation(getLocation(locID));
        txtLocation.setFocusable(enable);
    }

    /**
     * Shows the employee's name and ID, then reads the access string for that ID. The lookup uses
     * whatever appCode holds at this moment, so setAppCode has to be called first for the lookup
     * to be scoped to the application.
     */
    public void setEmployeeInfo(Employee employeeInfo)
    {
        this.employeeInfo = employeeInfo;
        if (employeeInfo != null)
        {
            lblEmployee.setText(employeeInfo.getProperName());
            txtUserId.setText(employeeInfo.getId());
            //****************************Access String*********************
            ControlAllowedAccess allowedAccess = getDealerAllowedAccess(employeeInfo.getId());
            if (allowedAccess == null)
            {
                this.setAccessString("");
            } else
            {
                this.setAccessString(allowedAccess.getAccess());
            }
        } else
        {
            lblEmployee.setText("Employee name");
            txtUserId.setText("");
            this.setAccessString("");
        }
    }

    /**
     * Builds a String one character at a time from a copy of the field's contents. An empty field
     * gives "".
     */
    public String getTypedPassword()
    {
        String strPW = "";
        char[] pwCharArr = pwdPassword.getPassword();
        for (char ch : pwCharArr)
        {
            strPW += ch;
        }
        return strPW;
    }

    /**
     * Every call adds another full set of listeners, so calling this a second time would deliver
     * each key event twice. The constructor already calls it once with this panel.
     */
    public void setKeyListener(KeyListener l)
    {
        txtLocation.addKeyListener(l);
        txtUserId.addKeyListener(l);
        pwdPassword.addKeyListener(l);
        chkShowPassword.addKeyListener(l);
        addKeyListener(l);
        // The echo mode is reapplied from the checkbox on each typed key, which brings it back in
        // step after a keyboard toggle of the checkbox.
        pwdPassword.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyTyped(java.awt.event.KeyEvent e)
            {
                if (e.getSource() == pwdPassword)
                {
                    showPassword(chkShowPassword.isSelected());
                }
            }
        });
    }

    /**
     * Returns null when the service is unset, the ID is unknown, or the lookup throws. Exceptions
     * are logged and not rethrown.
     */
    private Location getLocation(String locID)
    {
        Location location = null;
        try
        {
            if (locationService != null)
            {
                location = locationService.findByID(locID);
            }
        } catch (Exception e)
        {
            LoggerFactory.getLogger(LoginPanel.class).error(StringUtils.formatException(e));
        }
        return location;
    }

    /**
     * The empty check runs before trimming, so an entry made only of spaces gets past it and is
     * looked up as "". Trimming and uppercasing are written back to the field; for example, " ab12
     * " becomes "AB12".
     */
    private void verifyUserId()
    {
        String id = txtUserId.getText();
        if (id.isEmpty())
        {
            setEmployeeInfo(null);
            setUser(null);
            return;
        }
        id = id.trim().toUpperCase();
        txtUserId.setText(id);
        if (employeeService != null)
        {
            try
            {
                // If findById throws, setEmployeeInfo is not called, and employeeInfo keeps the
                // employee from the previous lookup. The same happens when employeeService is
                // unset.
                setEmployeeInfo(employeeService.findById(id));
            } catch (Exception ex)
            {
                LoggerFactory.getLogger(LoginPanel.class).error(StringUtils.formatException(ex));
            }
        }
        // A lookup that returns null has already emptied txtUserId through setEmployeeInfo(null)
        // before this dialog opens.
        if (employeeInfo == null)
        {
            setUser(null);
            JOptionPane.showMessageDialog(this, "Not an employee.\n(Press F5 to search/select employee)", "INVALID USER ID", JOptionPane.INFORMATION_MESSAGE);
            txtUserId.requestFocusInWindow();
            return;
        }
        if (userService != null)
        {
            try
            {
                // If this throws or userService is unset, the previously stored user remains and
                // is checked below.
                setUser(userService.findById(id));
            } catch (Exception ex)
            {
                LoggerFactory.getLogger(LoginPanel.class).error(StringUtils.formatException(ex));
            }
        }
        // The employee stays stored even when no user exists, so the name label keeps showing
        // while focus returns to the user ID field.
        if (user == null)
        {
            JOptionPane.showMessageDialog(this, "Employee is not an authorized user.", "Unauthorized Access", JOptionPane.INFORMATION_MESSAGE);
            txtUserId.requestFocusInWindow();
            return;
        }
        pwdPassword.requestFocusInWindow();
    }

    /**
     * Works like verifyUserId, but for the location code. An unknown code empties the field
     * through setStoreLocation(null) before the dialog is shown.
     */
    private void verifyLocation()
    {
        String code = txtLocation.getText();
        if (code.isEmpty())
        {
            setStoreLocation(null);
            return;
        }
        code = code.trim().toUpperCase();
        txtLocation.setText(code);
        if (locationService != null)
        {
            try
            {
                // If the lookup throws, storeLocation keeps its previous value, and that value
                // decides the check below.
                setStoreLocation(locationService.findByID(code));
            } catch (Exception ex)
            {
                LoggerFactory.getLogger(LoginPanel.class).error(StringUtils.formatException(ex));
            }
        }
        if (storeLocation == null)
        {
            JOptionPane.showMessageDialog(this, "Location code not recognized.\n(Press F5 to search/select location)", "INVALID LOCATION", JOptionPane.INFORMATION_MESSAGE);
            txtLocation.requestFocusInWindow();
            return;
        }
        txtUserId.requestFocusInWindow();
    }

    public void focusPasswordField()
    {
        pwdPassword.requestFocusInWindow();
    }

    // Collects the names of missing fields in verifyMsg
    public boolean verifyAll()
    {
        verifyMsg = "";
        if (user == null)
        {
            verifyMsg += "User Id";
        }
        if (storeLocation == null)
        {
            if (!verifyMsg.isEmpty())
            {
                verifyMsg += ", Location code";
            } else
            {
                verifyMsg += "Location code";
            }
        }
        if (pwdPassword.getPassword().length == 0)
        {
            if (!verifyMsg.isEmpty())
            {
                verifyMsg += ", Password";
            } else
            {
                verifyMsg += "Password";
            }
        }
        return verifyMsg.isEmpty();
    }

    // Shifts each character by an offset based on the password length and its position
    public byte[] encrypt(char[] inputPassword)
    {
        // With n characters, the character at 1-based position i is shifted up by 3n + 1 - i. For
        // "ab", n = 2, so 'a' + 6 = 'g' and 'b' + 5 = 'g', which gives "gg".
        int len = inputPassword.length;
        char[] charPassword = new char[len];
        int counter = 0;
        int idx = 0;
        for (char ch : inputPassword)
        {
            counter++;
            // The cast to char wraps the sum modulo 65536, so large code points roll over instead
            // of failing.
            charPassword[idx] = (char) (ch + (len * 3) + 1 - counter);
            idx++;
        }
        String stringPassword = String.valueOf(charPassword);
        // The shifted string is stored before the byte conversion, so getEncryptedPassword returns
        // the string even if that conversion fails.
        this.encryptedPassword = stringPassword;
        byte[] encryptedPassword = null;
        try
        {
            // "UTF8" is an alias of UTF-8, a charset every Java runtime must support. When the
            // catch is not reached, the method returns the bytes rather than null.
            encryptedPassword = stringPassword.getBytes("UTF8");
        } catch (UnsupportedEncodingException ex)
        {
            Logger.getLogger(User.class.getName()).log(Level.SEVERE, null, ex);
        }
        return encryptedPassword;
    }

    /**
     * Returns null when the service is unset, no record exists for this user and appCode, or the
     * lookup throws. setEmployeeInfo turns null into an empty access string.
     */
    public ControlAllowedAccess getDealerAllowedAccess(String userID)
    {
        ControlAllowedAccess allowedAccess = null;
        try
        {
            if (controlAllowedAccessService != null)
            {
                allowedAccess = controlAllowedAccessService.findByUserApp(userID, appCode);
            }
        } catch (Exception e)
        {
            LoggerFactory.getLogger(LoginPanel.class).error(StringUtils.formatException(e));
        }
        return allowedAccess;   
    }
}
