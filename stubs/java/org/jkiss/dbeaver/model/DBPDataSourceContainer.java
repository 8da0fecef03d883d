// Stand-in for the host's connection container: only the member this project calls.
package org.jkiss.dbeaver.model;

import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;

public interface DBPDataSourceContainer {
    DBPConnectionConfiguration getConnectionConfiguration();
}
