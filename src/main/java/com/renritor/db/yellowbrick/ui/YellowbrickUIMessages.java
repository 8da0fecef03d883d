/*
 * Holds the localized labels, placeholder messages and tooltips for the OAuth configurator's
 * fields.
 */
package com.renritor.db.yellowbrick.ui;

import org.eclipse.osgi.util.NLS;

public class YellowbrickUIMessages extends NLS {
    static {
        // Loads the properties bundle named after this class and assigns each value to the static
        // field whose name matches its key.
        NLS.initializeMessages(YellowbrickUIMessages.class.getName(), YellowbrickUIMessages.class);
    }

    public static String auth_configurator_issuer_label;
    public static String auth_configurator_issuer_message;
    public static String auth_configurator_issuer_tip;
    public static String auth_configurator_client_id;
    public static String auth_configurator_client_id_tip;
    public static String auth_configurator_client_id_message;
    public static String auth_configurator_client_secret;
    public static String auth_configurator_client_secret_tip;
    public static String auth_configurator_client_secret_message;

    /**
     * The private constructor stops instances from being created, since the strings are only read
     * as static fields.
     */
    private YellowbrickUIMessages() {
    }
}
