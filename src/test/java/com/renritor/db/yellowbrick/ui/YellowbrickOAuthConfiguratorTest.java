/*
 * Tests YellowbrickOAuthConfigurator by building its panel in a new SWT Shell for each test and
 * editing the Text widgets directly. open() finds each field by its position among the shell's
 * children. Settings pass through a DBPConnectionConfiguration, wrapped in a lambda container,
 * under the auth properties oauth2Issuer, oauth2ClientId and oauth2ClientSecret. The change
 * callback counts edits in changes.
 */
package com.renritor.db.yellowbrick.ui;

import static org.junit.Assert.*;

import com.renritor.db.yellowbrick.YellowbrickOAuthModel;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.*;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.junit.After;
import org.junit.Test;

public class YellowbrickOAuthConfiguratorTest {
    private final DBPConnectionConfiguration info = new DBPConnectionConfiguration();
    /**
     * The container has one method here, so a lambda returning info serves; each load, save and
     * reset works on this same info.
     */
    private final DBPDataSourceContainer container = () -> info;
    private final YellowbrickOAuthConfigurator configurator = new YellowbrickOAuthConfigurator();
    private final Shell shell = new Shell();
    private Control[] c;
    private Text issuer, clientID, secret;
    private int changes;

    private void open() {
        // The indexes below assume the configurator adds label and field pairs in order: 0/1
        // issuer, 2/3 client ID, 4/5 secret.
        shell.setLayout(new GridLayout(2, false));
        configurator.createControl(shell, new YellowbrickOAuthModel(), () -> changes++);
        c = shell.getChildren();
        issuer = (Text) c[1];
        clientID = (Text) c[3];
        secret = (Text) c[5];
    }

    @After
    public void tearDown() {
        shell.dispose();
    }

    @Test
    public void panelShowsLabelledFieldsAndReportsEdits() {
        open();
        assertEquals("Issuer", ((Label) c[0]).getText());
        assertEquals("Client ID", ((Label) c[2]).getText());
        assertEquals("Client secret", ((Label) c[4]).getText());
        issuer.setText("i");
        clientID.setText("c");
        secret.setText("s");
        // Each setText that changes the text fires one modify event, so three edits run the
        // callback three times.
        assertEquals(3, changes);
    }

    @Test
    public void loadShowsStoredValues() {
        info.setAuthProperty("oauth2Issuer", "i");
        info.setAuthProperty("oauth2ClientId", "c");
        open();
        configurator.loadSettings(container);
        // No secret was stored, so that field is empty and the joined string ends in a space after
        // "c".
        assertEquals("i c ", issuer.getText() + " " + clientID.getText() + " " + secret.getText());
    }

    @Test
    public void saveStoresTrimmedValues() {
        open();
        issuer.setText(" i ");
        clientID.setText(" c ");
        secret.setText(" s ");
        // Saving trims each value, so " i " is stored as "i".
        configurator.saveSettings(container);
        assertEquals("i", info.getAuthProperty("oauth2Issuer"));
        assertEquals("c", info.getAuthProperty("oauth2ClientId"));
        assertEquals("s", info.getAuthProperty("oauth2ClientSecret"));
    }

    @Test
    public void resetDropsUnsavedEdit() {
        info.setAuthProperty("oauth2ClientSecret", "s");
        open();
        secret.setText("edit");
        // Reset reloads from info, so the unsaved "edit" is replaced by the stored "s".
        configurator.resetSettings(container);
        assertEquals("s", secret.getText());
    }

    @Test
    public void completeNeedsIssuerAndClientId() {
        open();
        issuer.setText("i");
        assertFalse(configurator.isComplete());
        clientID.setText("c");
        assertTrue(configurator.isComplete());
        // An issuer of only spaces counts as missing, so completeness is judged on trimmed text.
        issuer.setText("  ");
        assertFalse(configurator.isComplete());
    }

    @Test
    public void loadAndSaveDoNothingWithoutPanel() {
        // Before open() there is no panel, and after dispose its widgets are gone; in both cases
        // load and save must not throw or write, so the issuer stays null.
        configurator.loadSettings(container);
        configurator.saveSettings(container);
        open();
        shell.dispose();
        configurator.loadSettings(container);
        configurator.saveSettings(container);
        assertNull(info.getAuthProperty("oauth2Issuer"));
    }
}
