/*
 * Holds one named configuration; Micronaut builds one instance per entry under cassandra, with
 * default as primary.
 */
package io.micronaut.cassandra;

import io.micronaut.context.annotation.EachProperty;
import io.micronaut.context.annotation.Parameter;

@EachProperty(
   value = "cassandra",
   primary = "default"
)
public class CassandraConfiguration {
   public static final String PREFIX = "cassandra";
   private final String name;

   /**
    * The name is the entry key, so cassandra.default yields default.
    */
   public CassandraConfiguration(@Parameter String name) {
      this.name = name;
   }

   public String getName() {
      return this.name;
   }
}
