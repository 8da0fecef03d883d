package com.renritor.db.yellowbrick;

/**
 * The Yellowbrick connection object whose OAuth settings YellowbrickOAuthConfigurator edits.
 */
public class YellowbrickOAuthModel {
}
