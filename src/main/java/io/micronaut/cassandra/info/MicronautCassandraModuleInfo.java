/*
 * Supplies fixed module metadata to the base class: an id, name, description, version and Maven
 * coordinates, followed by a null argument and an empty set.
 */
package io.micronaut.cassandra.info;

import io.micronaut.module.info.AbstractMicronautModuleInfo;
import io.micronaut.module.info.MavenCoordinates;

import java.util.Set;

public class MicronautCassandraModuleInfo extends AbstractMicronautModuleInfo {
    public MicronautCassandraModuleInfo() {
        // The version string appears twice, alone and inside the Maven coordinates, so a version
        // change must update both.
        super(
                "io.micronaut.cassandra:micronaut-cassandra",
                "micronaut-cassandra",
                "Provides integration between Micronaut and Cassandra",
                "7.1.0",
                new MavenCoordinates("io.micronaut.cassandra", "micronaut-cassandra", "7.1.0"),
                null,
                Set.of(
                )
        );
    }
}
