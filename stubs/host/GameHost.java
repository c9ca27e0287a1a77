// Stand-in for the mod loader, then the game: applies the mixins and plays the example.
package host;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.HopperBlock;
import net.minecraft.world.level.block.entity.HopperBlockEntity;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class GameHost extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
    private static final HashMap<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private static IMixinTransformer transformer;

    // The project's own classes lie in a directory: those go through Mixin.
    private static final ClassLoader LOADER = new ClassLoader(GameHost.class.getClassLoader()) {
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            var url = getResource(name.replace('.', '/') + ".class");
            if (findLoadedClass(name) != null || url == null || !url.getProtocol().equals("file")) {
                return super.loadClass(name, resolve);
            }
            try (InputStream in = url.openStream()) {
                var bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    };

    public static String run() throws Exception {
        System.setProperty("mixin.service", "host.GameHost");
        MixinBootstrap.init();
        Mixins.addConfiguration("upwardhoppers.mixins.json");
        return (String) LOADER.loadClass("host.GameHost").getMethod("play").invoke(null);
    }

    public static void main(String[] args) throws Exception { System.out.println(run()); }

    public static String play() {
        var block = new HopperBlock();
        var state = block.getStateForPlacement(new BlockPlaceContext(Direction.DOWN));
        var pos = new BlockPos(0, 0, 0);
        var hopper = new HopperBlockEntity(pos, state, new int[1]);
        var level = new Level();
        int[] below = {0, 2};
        level.put(pos.below(), () -> below);
        return "facing " + state.getValue(HopperBlock.FACING) + ", shape " + block.getInteractionShape(state, level, pos)
            + ", pulled " + HopperBlockEntity.suckInItems(level, hopper) + ", hopper holds " + hopper.getCounts()[0];
    }

    // Nothing to wait for: mixins are selected in DEFAULT.
    public void wire(Phase phase, IConsumer<Phase> phaseConsumer) { phaseConsumer.accept(Phase.DEFAULT); }

    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory factory) {
            transformer = factory.createTransformer();
        }
    }

    public String getName() { return "GameHost"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public List<String> getPlatformAgents() { return List.of(); }
    public ContainerHandleVirtual getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return LOADER.getResourceAsStream(name); }

    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, runTransformers, 0); }

    /**
     * Ignores runTransformers and returns the class as read from the resource, whereas the Mixin
     * interface asks for transformed bytes when it is true.
     */
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            var node = new ClassNode();
            new ClassReader(in).accept(node, readerFlags);
            return node;
        }
    }

    record Key(String name) implements IPropertyKey {}

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
}
