/*
 * Renders a custom spider at half size and picks its skin from a numeric variant. During
 * extraction, the renderer copies the entity's variant into its own render-state subclass, shrinks
 * the model and shadow, and later maps that variant to one texture in the mod's namespace. The
 * texture lookup never touches the entity itself, so the variant must be copied into the state
 * first, and the state must come from createRenderState for any variant texture to be chosen.
 */
package welrirex.entity.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SpiderRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.spider.Spider;

import welrirex.entity.ShadowSilkSpidersEntity;

import static welrirex.entity.ShadowSilkSpidersEntity.*;

/**
 * Reuses the vanilla spider model and render pipeline, and changes only the scale, the shadow and
 * the texture choice.
 */
public class ShadowSilkSpidersEntityRenderer extends SpiderRenderer {
    /**
     * A single factor applied to both the model scale and the shadow radius, so the shadow stays
     * in proportion to the smaller body.
     */
    private static final float SMALL_SPIDER_RENDER_SCALE = 0.5F;
    /**
     * Fallback skin, returned when the state is not this renderer's own subclass or when no switch
     * case matches its variant.
     */
    protected static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex.png");
    /**
     * Each identifier below names a texture file under the mod namespace, and each is returned by
     * exactly one case in getTextureLocation; a new pattern needs a constant here and a case
     * there.
     */
    protected static final Identifier BLUE_PURPLE_SPOTS_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_blue_purple_spots.png");
    protected static final Identifier PURPLE_BLUE_SPOTS_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_purple_blue_spots.png");
    protected static final Identifier GREEN_PINK_SPOTS_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_green_pink_spots.png");
    protected static final Identifier YELLOW_ORANGE_SPOTS_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_yellow_orange_spots.png");
    protected static final Identifier RED_YELLOW_SPOTS_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_red_yellow_spots.png");
    protected static final Identifier PASTEL_RAINBOW_BLACK_SPOTS_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_pastel_rainbow_black_spots.png");
    protected static final Identifier PASTEL_PINK_GREEN_STRIPES_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_pastel_stripes.png");
    protected static final Identifier PASTEL_PINK_GREEN_SWIRLS_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_pastel_swirls.png");
    protected static final Identifier BLUE_PURPLE_STRIPES_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_blue_purple_stripes.png");
    protected static final Identifier PURPLE_BLUE_STRIPES_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_purple_blue_stripes.png");
    protected static final Identifier GREEN_PINK_STRIPES_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_green_pink_stripes.png");
    protected static final Identifier YELLOW_ORANGE_STRIPES_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_yellow_orange_stripes.png");
    protected static final Identifier RED_YELLOW_STRIPES_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_red_yellow_stripes.png");
    protected static final Identifier PASTEL_RAINBOW_BLACK_STRIPES_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_pastel_rainbow_black_stripes.png");
    protected static final Identifier BLUE_PURPLE_SWIRLS_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_blue_purple_swirls.png");
    protected static final Identifier PURPLE_BLUE_SWIRLS_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_purple_blue_swirls.png");
    protected static final Identifier GREEN_PINK_SWIRLS_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_green_pink_swirls.png");
    protected static final Identifier YELLOW_ORANGE_SWIRLS_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_yellow_orange_swirls.png");
    protected static final Identifier RED_YELLOW_SWIRLS_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_red_yellow_swirls.png");
    protected static final Identifier PASTEL_RAINBOW_BLACK_SWIRLS_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_pastel_rainbow_black_swirls.png");
    protected static final Identifier PASTEL_PINK_GREEN_STARS_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_pastel_stars.png");
    protected static final Identifier BLUE_PURPLE_STARS_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_blue_purple_stars.png");
    protected static final Identifier PURPLE_BLUE_STARS_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_purple_blue_stars.png");
    protected static final Identifier GREEN_PINK_STARS_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_green_pink_stars.png");
    protected static final Identifier YELLOW_ORANGE_STARS_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_yellow_orange_stars.png");
    protected static final Identifier RED_YELLOW_STARS_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_red_yellow_stars.png");
    protected static final Identifier PASTEL_RAINBOW_BLACK_STARS_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_pastel_rainbow_black_stars.png");
    protected static final Identifier PASTEL_PINK_GREEN_MOONS_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_pastel_moons.png");
    protected static final Identifier BLUE_PURPLE_MOONS_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_blue_purple_moons.png");
    protected static final Identifier PURPLE_BLUE_MOONS_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_purple_blue_moons.png");
    protected static final Identifier GREEN_PINK_MOONS_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_green_pink_moons.png");
    protected static final Identifier YELLOW_ORANGE_MOONS_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_yellow_orange_moons.png");
    protected static final Identifier RED_YELLOW_MOONS_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_red_yellow_moons.png");
    protected static final Identifier PASTEL_RAINBOW_BLACK_MOONS_TEXTURE = Identifier.fromNamespaceAndPath("shadow-silk-spiders-hfr4lucc", "textures/entity/welrirex_pastel_rainbow_black_moons.png");


    /**
     * Spider model layers and the spider eye layer come from SpiderRenderer; this constructor adds
     * nothing of its own.
     */
    public ShadowSilkSpidersEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * The engine creates render states through this method, so returning the subclass here is what
     * lets extractRenderState and getTextureLocation find a variant field on the state.
     */
    @Override
    public ShadowSilkSpidersRenderState createRenderState() {
        return new ShadowSilkSpidersRenderState();
    }

    /**
     * Called each frame to copy what rendering needs out of the live entity into the state; later
     * stages read only the state.
     */
    @Override
    public void extractRenderState(Spider livingEntity, LivingEntityRenderState livingEntityRenderState, float tickProgress) {
        // The superclass fills in the shared spider fields first; the scale, shadow and variant
        // writes below come after it, so nothing it writes replaces them.
        super.extractRenderState(livingEntity, livingEntityRenderState, tickProgress);
        // Assigned rather than multiplied, so every spider drawn here renders at exactly half
        // size, whatever scale the superclass derived.
        livingEntityRenderState.scale = SMALL_SPIDER_RENDER_SCALE;
        // Halves whatever radius the superclass left: for example, a radius of 0.8 becomes 0.4.
        livingEntityRenderState.shadowRadius *= SMALL_SPIDER_RENDER_SCALE;
        // Both checks are needed: the signature accepts any Spider and any living-entity state. If
        // either check fails, the variant field is not written in this call.
        if (livingEntityRenderState instanceof ShadowSilkSpidersRenderState silkRenderState && livingEntity instanceof ShadowSilkSpidersEntity silkSpider) {
            // Only an int is copied, so the texture lookup later needs no access to the entity.
            silkRenderState.variant = silkSpider.getVariant();
        }
    }

    /**
     * Reads only the render state, so the variant must already have been copied by
     * extractRenderState for the right skin to appear.
     */
    public Identifier getTextureLocation(LivingEntityRenderState livingEntityRenderState) {
        // A state that is not the subclass carries no variant and gets the base texture at the end
        // of the method.
        if (livingEntityRenderState instanceof ShadowSilkSpidersRenderState silkRenderState) {
            // The case labels are constants statically imported from the entity class; Java
            // requires them to be compile-time constants with distinct values, so each variant
            // number can select only one texture.
            return switch (silkRenderState.variant) {
                // Identifier names here drop the PASTEL_ prefix that most variant names carry, so
                // pairs are matched by colour and pattern rather than by identical spelling; for
                // example, the PASTEL_BLUE_PURPLE_SPOTS_VARIANT value selects
                // BLUE_PURPLE_SPOTS_TEXTURE.
                case PASTEL_BLUE_PURPLE_SPOTS_VARIANT -> BLUE_PURPLE_SPOTS_TEXTURE;
                case PASTEL_PURPLE_BLUE_SPOTS_VARIANT -> PURPLE_BLUE_SPOTS_TEXTURE;
                case PASTEL_GREEN_PINK_SPOTS_VARIANT -> GREEN_PINK_SPOTS_TEXTURE;
                case PASTEL_YELLOW_ORANGE_SPOTS_VARIANT -> YELLOW_ORANGE_SPOTS_TEXTURE;
                case RED_YELLOW_SPOTS_VARIANT -> RED_YELLOW_SPOTS_TEXTURE;
                case PASTEL_RAINBOW_BLACK_SPOTS_VARIANT -> PASTEL_RAINBOW_BLACK_SPOTS_TEXTURE;
                // The pastel pink-green line has no spots case, so a variant with that colouring
                // and spots, if one exists, would reach the default branch.
                case PASTEL_PINK_GREEN_STRIPES_VARIANT -> PASTEL_PINK_GREEN_STRIPES_TEXTURE;
                case PASTEL_PINK_GREEN_SWIRLS_VARIANT -> PASTEL_PINK_GREEN_SWIRLS_TEXTURE;
                case PASTEL_BLUE_PURPLE_STRIPES_VARIANT -> BLUE_PURPLE_STRIPES_TEXTURE;
                case PASTEL_PURPLE_BLUE_STRIPES_VARIANT -> PURPLE_BLUE_STRIPES_TEXTURE;
                case PASTEL_GREEN_PINK_STRIPES_VARIANT -> GREEN_PINK_STRIPES_TEXTURE;
                case PASTEL_YELLOW_ORANGE_STRIPES_VARIANT -> YELLOW_ORANGE_STRIPES_TEXTURE;
                case RED_YELLOW_STRIPES_VARIANT -> RED_YELLOW_STRIPES_TEXTURE;
                case PASTEL_RAINBOW_BLACK_STRIPES_VARIANT -> PASTEL_RAINBOW_BLACK_STRIPES_TEXTURE;
                case PASTEL_BLUE_PURPLE_SWIRLS_VARIANT -> BLUE_PURPLE_SWIRLS_TEXTURE;
                case PASTEL_PURPLE_BLUE_SWIRLS_VARIANT -> PURPLE_BLUE_SWIRLS_TEXTURE;
                case PASTEL_GREEN_PINK_SWIRLS_VARIANT -> GREEN_PINK_SWIRLS_TEXTURE;
                case PASTEL_YELLOW_ORANGE_SWIRLS_VARIANT -> YELLOW_ORANGE_SWIRLS_TEXTURE;
                case RED_YELLOW_SWIRLS_VARIANT -> RED_YELLOW_SWIRLS_TEXTURE;
                case PASTEL_RAINBOW_BLACK_SWIRLS_VARIANT -> PASTEL_RAINBOW_BLACK_SWIRLS_TEXTURE;
                case PASTEL_PINK_GREEN_STARS_VARIANT -> PASTEL_PINK_GREEN_STARS_TEXTURE;
                case PASTEL_BLUE_PURPLE_STARS_VARIANT -> BLUE_PURPLE_STARS_TEXTURE;
                case PASTEL_PURPLE_BLUE_STARS_VARIANT -> PURPLE_BLUE_STARS_TEXTURE;
                case PASTEL_GREEN_PINK_STARS_VARIANT -> GREEN_PINK_STARS_TEXTURE;
                case PASTEL_YELLOW_ORANGE_STARS_VARIANT -> YELLOW_ORANGE_STARS_TEXTURE;
                case RED_YELLOW_STARS_VARIANT -> RED_YELLOW_STARS_TEXTURE;
                case PASTEL_RAINBOW_BLACK_STARS_VARIANT -> PASTEL_RAINBOW_BLACK_STARS_TEXTURE;
                case PASTEL_PINK_GREEN_MOONS_VARIANT -> PASTEL_PINK_GREEN_MOONS_TEXTURE;
                case PASTEL_BLUE_PURPLE_MOONS_VARIANT -> BLUE_PURPLE_MOONS_TEXTURE;
                case PASTEL_PURPLE_BLUE_MOONS_VARIANT -> PURPLE_BLUE_MOONS_TEXTURE;
                case PASTEL_GREEN_PINK_MOONS_VARIANT -> GREEN_PINK_MOONS_TEXTURE;
                case PASTEL_YELLOW_ORANGE_MOONS_VARIANT -> YELLOW_ORANGE_MOONS_TEXTURE;
                case RED_YELLOW_MOONS_VARIANT -> RED_YELLOW_MOONS_TEXTURE;
                case PASTEL_RAINBOW_BLACK_MOONS_VARIANT -> PASTEL_RAINBOW_BLACK_MOONS_TEXTURE;
                // Any variant number that matches no case above, including one that a future
                // entity change adds without a matching case here, renders with the base texture
                // instead of failing.
                default -> TEXTURE;
            };
        }
        // Reached only when the state is not a ShadowSilkSpidersRenderState, for example if
        // something bypasses createRenderState.
        return TEXTURE;
    }

    /**
     * Render-state subclass that carries the skin choice from entity extraction to texture lookup;
     * it is static, so it holds no reference to a renderer.
     */
    public static class ShadowSilkSpidersRenderState extends LivingEntityRenderState {
        /**
         * Initial value used until extractRenderState copies the entity's variant; it also stays
         * in place if the extracted entity is a plain Spider.
         */
        public int variant = ORIGINAL_PASTEL_PINK_GREEN_VARIANT;
    }
}
