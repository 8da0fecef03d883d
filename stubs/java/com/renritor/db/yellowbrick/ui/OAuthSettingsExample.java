// Does the host's part: opens the OAuth settings panel over name=value auth properties.
package com.renritor.db.yellowbrick.ui;

import com.renritor.db.yellowbrick.YellowbrickOAuthModel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.*;
import org.eclipse.swt.widgets.*;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;

public class OAuthSettingsExample {
    public static void main(String[] args) {
        DBPConnectionConfiguration info = new DBPConnectionConfiguration();
        for (String arg : args) {
            String[] nameValue = arg.split("=", 2);
            info.setAuthProperty(nameValue[0], nameValue[1]);
        }
        DBPDataSourceContainer container = () -> info;
        Display display = new Display();
        Shell shell = new Shell(display);
        shell.setLayout(new GridLayout(2, false));
        Composite panel = new Composite(shell, SWT.NONE);
        panel.setLayout(new GridLayout(2, false));
        panel.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));
        Button save = new Button(shell, SWT.PUSH);
        save.setText("Save");
        Button reset = new Button(shell, SWT.PUSH);
        reset.setText("Reset");
        YellowbrickOAuthConfigurator configurator = new YellowbrickOAuthConfigurator();
        Runnable updateSave = () -> save.setEnabled(configurator.isComplete());
        configurator.createControl(panel, new YellowbrickOAuthModel(), updateSave);
        configurator.loadSettings(container);
        updateSave.run();
        save.addListener(SWT.Selection, e -> {
            configurator.saveSettings(container);
            for (String name : new String[] {"oauth2Issuer", "oauth2ClientId", "oauth2ClientSecret"}) {
                System.out.println(name + "=" + info.getAuthProperty(name));
            }
        });
        reset.addListener(SWT.Selection, e -> configurator.resetSettings(container));
        shell.setSize(480, 180);
        shell.open();
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
        display.dispose();
    }
}
