// Stand-in for the host's connection container.
package org.jkiss.dbeaver.model;

import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;

/**
 * This stub has one method, unlike DBeaver's interface, so lambdas fit.
 */
public interface DBPDataSourceContainer {
    DBPConnectionConfiguration getConnectionConfiguration();
}
