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
    private final DBPDataSourceContainer container = () -> info;
    private final YellowbrickOAuthConfigurator configurator = new YellowbrickOAuthConfigurator();
    private final Shell shell = new Shell();
    private int changes;

    private Text[] open() {
        shell.setLayout(new GridLayout(2, false));
        configurator.createControl(shell, new YellowbrickOAuthModel(), () -> changes++);
        Control[] c = shell.getChildren();
        return new Text[] {(Text) c[1], (Text) c[3], (Text) c[5]};
    }

    @After
    public void tearDown() {
        shell.dispose();
    }

    @Test
    public void panelShowsLabelledFieldsAndReportsEdits() {
        Text[] fields = open();
        Control[] c = shell.getChildren();
        assertEquals("Issuer", ((Label) c[0]).getText());
        assertEquals("Client ID", ((Label) c[2]).getText());
        assertEquals("Client secret", ((Label) c[4]).getText());
        fields[0].setText("i");
        fields[1].setText("c");
        assertEquals(2, changes);
    }

    @Test
    public void loadShowsStoredValues() {
        info.setAuthProperty("oauth2Issuer", "i");
        info.setAuthProperty("oauth2ClientId", "c");
        Text[] fields = open();
        configurator.loadSettings(container);
        assertEquals("i", fields[0].getText());
        assertEquals("c", fields[1].getText());
        assertEquals("", fields[2].getText());
    }

    @Test
    public void saveStoresTrimmedValues() {
        Text[] fields = open();
        fields[0].setText(" i ");
        fields[1].setText(" c ");
        fields[2].setText(" s ");
        configurator.saveSettings(container);
        assertEquals("i", info.getAuthProperty("oauth2Issuer"));
        assertEquals("c", info.getAuthProperty("oauth2ClientId"));
        assertEquals("s", info.getAuthProperty("oauth2ClientSecret"));
    }

    @Test
    public void resetDropsUnsavedEdit() {
        info.setAuthProperty("oauth2ClientSecret", "s");
        Text[] fields = open();
        configurator.loadSettings(container);
        fields[2].setText("edit");
        configurator.resetSettings(container);
        assertEquals("s", fields[2].getText());
    }

    @Test
    public void completeNeedsIssuerAndClientId() {
        Text[] fields = open();
        assertFalse(configurator.isComplete());
        fields[0].setText("i");
        assertFalse(configurator.isComplete());
        fields[1].setText("c");
        assertTrue(configurator.isComplete());
    }

    @Test
    public void loadAndSaveDoNothingWithoutPanel() {
        info.setAuthProperty("oauth2Issuer", "i");
        configurator.loadSettings(container);
        configurator.saveSettings(container);
        open();
        shell.dispose();
        configurator.loadSettings(container);
        configurator.saveSettings(container);
        assertEquals("i", info.getAuthProperty("oauth2Issuer"));
        assertNull(info.getAuthProperty("oauth2ClientId"));
    }
}
