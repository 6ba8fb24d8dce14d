/*
 * Checks that the module-info loader lists this module with the expected id, name, version and
 * Maven coordinates.
 */
package io.micronaut.cassandra;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.micronaut.module.info.MavenCoordinates;
import io.micronaut.module.info.MicronautModuleInfo;
import io.micronaut.module.info.MicronautModuleInfoLoader;

import org.junit.jupiter.api.Test;

class MicronautCassandraModuleInfoTest {

   @Test
   void loaderFindsThisModule() {
      // orElseThrow fails the test with NoSuchElementException when no module carries this id.
      MicronautModuleInfo module = MicronautModuleInfoLoader.getAllModules().stream()
            .filter(info -> info.getId().equals("io.micronaut.cassandra:micronaut-cassandra"))
            .findFirst().orElseThrow();

      assertEquals("micronaut-cassandra", module.getName());
      // The expected version is a literal, so it has to be kept equal to the module's own version.
      assertEquals("7.1.0", module.getVersion());
      assertEquals(new MavenCoordinates("io.micronaut.cassandra", "micronaut-cassandra", "7.1.0"),
            module.getMavenCoordinates().orElseThrow());
   }
}
