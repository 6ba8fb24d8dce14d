package io.micronaut.cassandra;

import com.datastax.oss.driver.api.core.CqlSession;
import com.datastax.oss.driver.api.core.CqlSessionBuilder;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.DefaultBeanContext;
import io.micronaut.context.annotation.EachBean;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataHierarchy;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import jakarta.inject.Singleton;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.jcip.annotations.NotThreadSafe;

@Generated(
   service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $CassandraSessionFactory$Session0$Definition extends AbstractInitializableBeanDefinitionAndReference {
   public static final AnnotationMetadata $ANNOTATION_METADATA = new AnnotationMetadataHierarchy(new AnnotationMetadata[]{new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClass())), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClass())), Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory")), false, false), new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.EachBean", Map.of("value", loadCassandraConfigurationClass()), "net.jcip.annotations.NotThreadSafe", Map.of()), Map.of("jakarta.inject.Scope", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Scope", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.EachBean", Map.of("value", loadCassandraConfigurationClass()), "net.jcip.annotations.NotThreadSafe", Map.of()), Map.of("jakarta.inject.Scope", List.of("jakarta.inject.Singleton"), "jakarta.inject.Singleton", List.of("io.micronaut.context.annotation.EachBean")), false, false)});
   private static Throwable $FAILURE;
   private static AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;
   private static Map $TYPE_ARGUMENTS;
   private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO;

   public Object instantiate(BeanResolutionContext resolutionContext, BeanContext beanContext) {
      CassandraSessionFactory factory = ((DefaultBeanContext)beanContext).getBean(resolutionContext, CassandraSessionFactory.class, null);
      resolutionContext.markDependentAsFactory();
      return this.inject(resolutionContext, beanContext, factory.session((CassandraConfiguration)super.getBeanForConstructorArgument(resolutionContext, beanContext, 0, null)));
   }

   static AnnotationClassValue loadSingletonClass() {
      try {
         return new AnnotationClassValue(Singleton.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("jakarta.inject.Singleton");
      }
   }

   static AnnotationClassValue loadCassandraConfigurationClass() {
      try {
         return new AnnotationClassValue(CassandraConfiguration.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.cassandra.CassandraConfiguration");
      }
   }

   static {
      try {
         $CONSTRUCTOR = new AbstractInitializableBeanDefinition.MethodReference(CassandraSessionFactory.class, "session", new Argument[]{Argument.of(CassandraConfiguration.class, "configuration")}, new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.EachBean", Map.of("value", loadCassandraConfigurationClass()), "io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of(), "net.jcip.annotations.NotThreadSafe", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClass()), "jakarta.inject.Scope", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClass()), "jakarta.inject.Scope", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.EachBean", Map.of("value", loadCassandraConfigurationClass()), "io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of(), "net.jcip.annotations.NotThreadSafe", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton"), "jakarta.inject.Singleton", List.of("io.micronaut.context.annotation.EachBean")), false, false));
         $TYPE_ARGUMENTS = Map.of("com.datastax.oss.driver.api.core.CqlSessionBuilder", new Argument[0], "com.datastax.oss.driver.api.core.session.SessionBuilder", new Argument[]{Argument.of(CqlSessionBuilder.class, "SelfT"), Argument.of(CqlSession.class, "SessionT")});
      } catch (Throwable e) {
         $FAILURE = e;
         $CONSTRUCTOR = null;
         $TYPE_ARGUMENTS = null;
      }

      $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"), false, true, true, false, true, false, false, false);
      DefaultAnnotationMetadata.registerAnnotationDefaults(loadEachBeanClass(), Map.of("remapGenerics", new AnnotationValue[0]));
      DefaultAnnotationMetadata.registerAnnotationType(loadNotThreadSafeClass());
   }

   static AnnotationClassValue loadEachBeanClass() {
      try {
         return new AnnotationClassValue(EachBean.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.context.annotation.EachBean");
      }
   }

   static AnnotationClassValue loadNotThreadSafeClass() {
      try {
         return new AnnotationClassValue(NotThreadSafe.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("net.jcip.annotations.NotThreadSafe");
      }
   }

   public $CassandraSessionFactory$Session0$Definition() {
      this(CqlSessionBuilder.class, $CONSTRUCTOR);
   }

   protected $CassandraSessionFactory$Session0$Definition(Class beanType, AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
      super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, $TYPE_ARGUMENTS, $INFO, new Condition[0], new Condition[0], $FAILURE);
   }

   public BeanDefinition load() {
      return new $CassandraSessionFactory$Session0$Definition();
   }

   public boolean isEnabled(BeanContext beanContext) {
      return true;
   }

   public boolean isEnabled(BeanContext beanContext, BeanResolutionContext resolutionContext) {
      return true;
   }
}
