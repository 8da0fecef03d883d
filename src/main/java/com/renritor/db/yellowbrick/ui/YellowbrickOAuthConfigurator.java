/*
 * Builds three labelled text fields on an authentication panel for an OAuth issuer, client ID and
 * client secret, and copies their contents to and from the connection configuration's auth
 * properties. createControl must run first, because it creates the fields the other methods use.
 * loadSettings fills the fields from the keys "oauth2Issuer", "oauth2ClientId" and
 * "oauth2ClientSecret", and saveSettings writes the trimmed text back under the same keys. Any
 * edit in any field runs the caller's change listener.
 */
package com.renritor.db.yellowbrick.ui;

import com.renritor.db.yellowbrick.YellowbrickOAuthModel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.ui.IObjectPropertyConfigurator;
import org.jkiss.dbeaver.ui.UIUtils;
import org.jkiss.utils.CommonUtils;

public class YellowbrickOAuthConfigurator implements
        IObjectPropertyConfigurator<YellowbrickOAuthModel, DBPDataSourceContainer> {
    /**
     * Stays null until createControl runs, which is why load and save check for null and for
     * disposal before touching a field.
     */
    private Text issuerText;
    private Text clientIDText;
    private Text clientSecretText;

    @Override
    public void createControl(
            Composite authPanel,
            YellowbrickOAuthModel object,
            Runnable propertyChangeListener) {
        issuerText = UIUtils.createLabelText(
                authPanel,
                YellowbrickUIMessages.auth_configurator_issuer_label,
                "",
                SWT.BORDER);
        issuerText.setMessage(YellowbrickUIMessages.auth_configurator_issuer_message);
        issuerText.setToolTipText(YellowbrickUIMessages.auth_configurator_issuer_tip);
        // The listener also fires when loadSettings calls setText, because SWT raises a modify
        // event for programmatic changes too.
        issuerText.addModifyListener(e -> propertyChangeListener.run());
        clientIDText = UIUtils.createLabelText(
                authPanel,
                YellowbrickUIMessages.auth_configurator_client_id,
                "",
                SWT.BORDER | SWT.PASSWORD);
        clientIDText.setMessage(YellowbrickUIMessages.auth_configurator_client_id_message);
        clientIDText.setToolTipText(YellowbrickUIMessages.auth_configurator_client_id_tip);
        clientIDText.addModifyListener(e -> propertyChangeListener.run());
        clientSecretText = UIUtils.createLabelText(
                authPanel,
                YellowbrickUIMessages.auth_configurator_client_secret,
                "",
                SWT.BORDER | SWT.PASSWORD);
        clientSecretText.setMessage(YellowbrickUIMessages.auth_configurator_client_secret_message);
        clientSecretText.setToolTipText(YellowbrickUIMessages.auth_configurator_client_secret_tip);
        clientSecretText.addModifyListener(e -> propertyChangeListener.run());
    }

    @Override
    public void loadSettings(DBPDataSourceContainer dataSourceContainer) {
        DBPConnectionConfiguration connectionInfo = dataSourceContainer.getConnectionConfiguration();
        if (issuerText != null && !issuerText.isDisposed()) {
            // notEmpty turns a missing property into an empty string, since SWT's Text.setText
            // rejects null.
            issuerText.setText(CommonUtils.notEmpty(connectionInfo.getAuthProperty("oauth2Issuer")));
        }

        if (clientIDText != null && !clientIDText.isDisposed()) {
            clientIDText.setText(CommonUtils.notEmpty(connectionInfo.getAuthProperty("oauth2ClientId")));
        }
        if (clientSecretText != null && !clientSecretText.isDisposed()) {
            clientSecretText.setText(CommonUtils.notEmpty(connectionInfo.getAuthProperty("oauth2ClientSecret")));
        }
    }

    @Override
    public void saveSettings(DBPDataSourceContainer dataSourceContainer) {
        DBPConnectionConfiguration connectionInfo = dataSourceContainer.getConnectionConfiguration();
        if (issuerText != null && !issuerText.isDisposed()) {
            // The trimmed text is stored, so "  abc  " is saved as "abc", and a blank field is
            // saved as an empty string.
            connectionInfo.setAuthProperty("oauth2Issuer", issuerText.getText().trim());
        }
        if (clientIDText != null && !clientIDText.isDisposed()) {
            connectionInfo.setAuthProperty("oauth2ClientId", clientIDText.getText().trim());
        }
        if (clientSecretText != null && !clientSecretText.isDisposed()) {
            connectionInfo.setAuthProperty("oauth2ClientSecret", clientSecretText.getText().trim());
        }
    }

    @Override
    public void resetSettings(DBPDataSourceContainer dataSourceContainer) {
        // Reset reloads the stored values, which overwrites any unsaved edits in the fields.
        loadSettings(dataSourceContainer);
    }

    /**
     * Both fields are read without a null check, so createControl must have run first; text that
     * is only whitespace counts as empty.
     */
    public boolean isComplete() {
        // Only the issuer and client ID are required, so an empty secret still counts as complete.
        return !clientIDText.getText().trim().isEmpty() && !issuerText.getText().trim().isEmpty();
    }
}
