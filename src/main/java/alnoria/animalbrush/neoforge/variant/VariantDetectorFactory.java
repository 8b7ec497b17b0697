/*
 * Builds variant detectors for vanilla animal entities by reflection and registers them with
 * VariantDetectorRegistry, so callers can read, list and change an entity's variant without
 * linking against each entity class. registerAllDetectors is the entry point. Each helper loads
 * the entity class by name and looks up its getter and setter by name and signature. It skips that
 * entity, sometimes printing to stderr, when anything can't be found. Registry-backed entities
 * list their variants from the entity's level when asked, while enum-backed ones list the enum's
 * constants; every detector keeps its resolved Method objects in an anonymous class.
 */
package alnoria.animalbrush.neoforge.variant;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.LivingEntity;

import alnoria.animalbrush.common.variant.VariantDetector;
import alnoria.animalbrush.common.variant.VariantDetectorRegistry;

public class VariantDetectorFactory {

    /**
     * Each call stands alone: a class or method that can't be resolved only drops that one entity,
     * and the rest still register.
     */
    @SuppressWarnings("unchecked")
    public static void registerAllDetectors() {
        // Registry-based (Holder<T>): setVariant(Holder<T>) + lookupOrThrow
        registerHolderDetector("net.minecraft.world.entity.animal.feline.Cat", Registries.CAT_VARIANT);
        registerHolderDetector("net.minecraft.world.entity.animal.frog.Frog", Registries.FROG_VARIANT);
        registerHolderDetector("net.minecraft.world.entity.animal.wolf.Wolf", Registries.WOLF_VARIANT);
        registerHolderDetector("net.minecraft.world.entity.animal.chicken.Chicken", Registries.CHICKEN_VARIANT);
        registerHolderDetector("net.minecraft.world.entity.animal.cow.Cow", Registries.COW_VARIANT);
        registerHolderDetector("net.minecraft.world.entity.animal.pig.Pig", Registries.PIG_VARIANT);

        // Enum-based (setVariant(enum))
        registerEnumDetector("net.minecraft.world.entity.animal.fox.Fox");
        registerEnumDetector("net.minecraft.world.entity.animal.axolotl.Axolotl");
        registerEnumDetector("net.minecraft.world.entity.animal.rabbit.Rabbit");
        registerEnumDetector("net.minecraft.world.entity.animal.equine.Llama");
        registerEnumDetector("net.minecraft.world.entity.animal.parrot.Parrot");

        // Special: Panda (setMainGene), Horse (setVariant, separate top-level Variant enum)
        registerPandaDetector();
        registerHorseDetector();
    }

    /**
     * Detector for entities using Holder&lt;T&gt; pattern:
     * - setVariant(Holder&lt;T&gt;) / getVariant() via reflection
     * - entity.level().registryAccess().lookupOrThrow(registryKey) → all variants
     */
    private static <T extends LivingEntity> void registerHolderDetector(
            String entityClassName, ResourceKey<? extends Registry<?>> registryKey) {
        // A null result means the name didn't resolve; the message was already printed there.
        Class<T> entityClass = tryLoadEntityClass(entityClassName);
        if (entityClass == null) return;

        Method getter = null;
        Method setter = null;
        // getDeclaredMethods sees only methods declared on this class, not inherited ones. Because
        // the loop has no break, the last matching method of each kind is kept. setAccessible lets
        // non-public methods be invoked.
        for (Method m : entityClass.getDeclaredMethods()) {
            if ("getVariant".equals(m.getName()) && m.getParameterCount() == 0
                    && Holder.class.isAssignableFrom(m.getReturnType())) {
                m.setAccessible(true);
                getter = m;
            }
            if ("setVariant".equals(m.getName()) && m.getParameterCount() == 1
                    && Holder.class.isAssignableFrom(m.getParameterTypes()[0])) {
                m.setAccessible(true);
                setter = m;
            }
        }

        // Both methods are required, since a detector that could read but not write, or the
        // reverse, would be incomplete.
        if (getter == null || setter == null) {
            System.err.println("[AnimalBrush] Could not find getVariant/setVariant(Holder) on " + entityClassName);
            return;
        }

        // The anonymous class can only capture effectively final locals, and getter and setter
        // were reassigned in the loop.
        final Method finalGetter = getter;
        final Method finalSetter = setter;

        VariantDetectorRegistry.register(new VariantDetector<LivingEntity>() {
            @Override
            public boolean canHandle(LivingEntity entity) {
                // isInstance also accepts subclasses of the loaded class.
                return entityClass.isInstance(entity);
            }

            @Override
            public Object getCurrentVariant(LivingEntity entity) {
                try {
                    // Returns the entity's Holder; any reflective failure yields null instead of
                    // an exception.
                    return finalGetter.invoke(entity);
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            public Object[] getAllVariants(LivingEntity entity) {
                List<Holder<?>> variants = new ArrayList<>();
                try {
                    // The lookup is fetched from the entity's own level on every call, so the list
                    // follows that level's registry contents. If it fails, whatever was gathered
                    // so far is returned, possibly an empty array.
                    HolderLookup.RegistryLookup<?> lookup = entity.level().registryAccess().lookupOrThrow(registryKey);
                    lookup.listElements().forEach(h -> variants.add(h));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return variants.toArray(new Holder[0]);
            }

            @Override
            public void setVariant(LivingEntity entity, Object variant) {
                try {
                    // Values that aren't Holders are ignored without an error.
                    if (variant instanceof Holder) {
                        finalSetter.invoke(entity, variant);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Detector for entities using enum variant pattern: setVariant(enum)
     */
    @SuppressWarnings("unchecked")
    private static <T extends LivingEntity> boolean registerEnumDetector(String entityClassName) {
        Class<T> entityClass = tryLoadEntityClass(entityClassName);
        if (entityClass == null) return false;

        Class<?> enumClass = null;
        // Takes whichever nested enum getDeclaredClasses returns first, so an entity with several
        // nested enums depends on that order.
        for (Class<?> inner : entityClass.getDeclaredClasses()) {
            if (inner.isEnum()) {
                enumClass = inner;
                break;
            }
        }
        if (enumClass == null) return false;

        Method getter = null;
        try {
            // getMethod finds only public methods, inherited ones included. The return type must
            // be exactly the nested enum, not a supertype.
            Method m = entityClass.getMethod("getVariant");
            if (m.getReturnType() == enumClass) getter = m;
        } catch (NoSuchMethodException ignored) {}
        if (getter == null) return false;

        Method setter = null;
        for (Method m : entityClass.getDeclaredMethods()) {
            // Only a void method taking exactly the enum qualifies, and the first match is used.
            if ("setVariant".equals(m.getName()) && m.getParameterCount() == 1
                    && m.getReturnType() == void.class && m.getParameterTypes()[0] == enumClass) {
                m.setAccessible(true);
                setter = m;
                break;
            }
        }
        if (setter == null) return false;

        // Returns true once registered; registerAllDetectors ignores this result.
        return registerEnumVariantDetector(entityClass, enumClass, getter, setter);
    }

    private static void registerPandaDetector() {
        // Find Panda's inner enum
        Class<? extends LivingEntity> entityClass = tryLoadEntityClass("net.minecraft.world.entity.animal.panda.Panda");
        if (entityClass == null) return;

        Class<?> enumClass = null;
        for (Class<?> inner : entityClass.getDeclaredClasses()) {
            if (inner.isEnum()) { enumClass = inner; break; }
        }
        if (enumClass == null) return;

        Method getter = null;
        try {
            // Reading goes through getVariant while writing goes through setMainGene below, so the
            // read and written values come from two different methods.
            Method m = entityClass.getMethod("getVariant");
            if (m.getReturnType() == enumClass) getter = m;
        } catch (NoSuchMethodException ignored) {}
        if (getter == null) return;

        // Panda uses setMainGene() instead of setVariant()
        Method setter = null;
        for (Method m : entityClass.getDeclaredMethods()) {
            if ("setMainGene".equals(m.getName()) && m.getParameterCount() == 1
                    && m.getReturnType() == void.class && m.getParameterTypes()[0] == enumClass) {
                m.setAccessible(true);
                setter = m;
                break;
            }
        }
        if (setter == null) return;

        registerEnumVariantDetector(entityClass, enumClass, getter, setter);
    }

    private static void registerHorseDetector() {
        // Horse's variant enum is a top-level class, not nested in Horse
        Class<? extends LivingEntity> entityClass = tryLoadEntityClass("net.minecraft.world.entity.animal.equine.Horse");
        if (entityClass == null) return;

        Class<?> enumClass;
        try {
            // The enum is resolved as a top-level class in the same package as Horse rather than
            // from Horse's nested classes.
            enumClass = Class.forName("net.minecraft.world.entity.animal.equine.Variant");
        } catch (ClassNotFoundException e) {
            System.err.println("[AnimalBrush] Horse Variant class not found");
            return;
        }

        // A class by that name that isn't an enum is skipped without a message.
        if (!enumClass.isEnum()) return;

        Method getter = null;
        try {
            Method m = entityClass.getMethod("getVariant");
            if (m.getReturnType() == enumClass) getter = m;
        } catch (NoSuchMethodException ignored) {}
        if (getter == null) return;

        Method setter = null;
        for (Method m : entityClass.getDeclaredMethods()) {
            if ("setVariant".equals(m.getName()) && m.getParameterCount() == 1
                    && m.getReturnType() == void.class && m.getParameterTypes()[0] == enumClass) {
                m.setAccessible(true);
                setter = m;
                break;
            }
        }
        if (setter == null) return;

        registerEnumVariantDetector(entityClass, enumClass, getter, setter);
    }

    /**
     * Shared by the nested-enum, Panda and Horse paths: getter and setter must already be resolved
     * and must match enumClass, which is why the callers check return and parameter types.
     */
    private static <T extends LivingEntity> boolean registerEnumVariantDetector(
            Class<T> entityClass, Class<?> enumClass, Method getter, Method setter) {

        VariantDetectorRegistry.register(new VariantDetector<LivingEntity>() {
            @Override
            public boolean canHandle(LivingEntity entity) {
                return entityClass.isInstance(entity);
            }

            @Override
            public Object getCurrentVariant(LivingEntity entity) {
                try {
                    return getter.invoke(entity);
                } catch (Exception e) {
                    // On a reflective failure this falls back to the first declared constant,
                    // unlike the Holder detector, which returns null.
                    return enumClass.getEnumConstants()[0];
                }
            }

            @Override
            public Object[] getAllVariants(LivingEntity entity) {
                // getEnumConstants gives every constant in declaration order, so the list never
                // depends on the entity or its level.
                return enumClass.getEnumConstants();
            }

            @Override
            public void setVariant(LivingEntity entity, Object variant) {
                try {
                    // Values of any other type are ignored, so passing a Holder or another enum's
                    // constant leaves the entity unchanged.
                    if (enumClass.isInstance(variant)) {
                        setter.invoke(entity, variant);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T extends LivingEntity> Class<T> tryLoadEntityClass(String className) {
        try {
            // The cast isn't checked at runtime, so the loaded class is assumed to be a
            // LivingEntity subtype. Class.forName also initializes the class it loads.
            return (Class<T>) Class.forName(className);
        } catch (ClassNotFoundException e) {
            System.err.println("[AnimalBrush] Entity class not found: " + className);
            return null;
        }
    }
}
