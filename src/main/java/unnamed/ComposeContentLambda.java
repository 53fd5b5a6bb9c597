/*
 * Renders one of three Compose content bodies, picked by a case id fixed at construction, from
 * seven captured objects and the scope, composer and change-flag arguments passed to invoke. Case
 * 0 wraps a single nested call in a container and feeds it state objects, a progress float and a
 * remembered TargetValueSetter. Case 1 builds a shortcut editor column from a ModuleShortcutModel:
 * a title, an icon box, a row with an animated name text, a name field, optional and create
 * buttons, and a two-button row. Any other case id builds a row of two columns, each holding a
 * save-log or send-log button above its label. Every layout node is opened with f0, filled through
 * e12 setters and closed with r(true), so the opening and closing calls have to stay balanced.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.example.execute.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * A single class serves all three bodies so that one Function3 type can carry different captures.
 * Each case casts its captures again on every call, so a caller must pair the case id with objects
 * of the matching types or invoke throws ClassCastException.
 */
public final class ComposeContentLambda implements Function3 {
    /**
     * Picks the branch in invoke: 0 and 1 select their own cases, and every other value falls to
     * the log-button case.
     */
    public final int $caseId;
    /**
     * The meaning of captured1 to captured7 depends on $caseId. For example, captured1 is an
     * optional z11 in case 0, the ModuleShortcutModel in case 1 and the LogFile holder in the
     * default case.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    public final Object captured5;
    public final Object captured6;
    public final Object captured7;

    /**
     * Stores the seven captures in order and takes the case id last, so the argument positions
     * must match the casts that invoke makes for the chosen case.
     */
    public ComposeContentLambda(Object capture1, Object capture2, Object capture3, Object capture4, Object capture5, Object capture6, Object capture7, int caseId) {
        this.$caseId = caseId;
        this.captured1 = capture1;
        this.captured2 = capture2;
        this.captured3 = capture3;
        this.captured4 = capture4;
        this.captured5 = capture5;
        this.captured6 = capture6;
        this.captured7 = capture7;
    }

    /**
     * Each call reads first as the layout scope, second as the Composer (then used as
     * ComposerImpl) and third as boxed Integer change flags. Every branch returns Unit.INSTANCE
     * when it finishes normally.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Modifier modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        // nodeFactory is passed to composerImpl.l whenever a layout node is opened while the
        // composer's S flag is set. Otherwise o0 runs in its place.
        bt0 nodeFactory = y21.S;
        // Every cached-object step below compares the result of composerImpl.O() with this value
        // and builds a fresh object, stored with l0, only on a match or when the inputs it checks
        // have changed.
        j1 empty = c00.a;
        switch (this.$caseId) {
            case 0: {
                // Case 0 reads seven captures: an optional target, four state objects, a progress
                // holder and the iv1 target that the remembered setter wraps.
                z11 optionalTarget = (z11) this.captured1;
                f0 firstState = (f0) this.captured2;
                b0 secondState = (b0) this.captured3;
                qh0 thirdState = (qh0) this.captured4;
                r51 fourthState = (r51) this.captured5;
                hp2 progress = (hp2) this.captured6;
                iv1 target = (iv1) this.captured7;
                tt1 scope = (tt1) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                scope.getClass();
                // Mark whether the scope argument changed since the last composition
                if ((changed & 6) == 0) {
                    changed |= ((ComposerImpl) composer).g(scope) ? 4 : 2;
                }
                // Worked trace: starting from changed = 0 with an unchanged scope gives 2, and 2 &
                // 19 = 2 is not 18, so shouldRun is true. Starting from 16 with an unchanged scope
                // gives 18, and 18 & 19 = 18, so shouldRun is false.
                boolean shouldRun = (changed & 19) != 18;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When T returns false, nothing is emitted and W is called in the else branch.
                if (composerImpl.T(changed & 1, shouldRun)) {
                    // The m53.w wrapper is applied only when optionalTarget is non-null. A null
                    // target leaves the plain Modifier.Companion.
                    Modifier boxModifier = optionalTarget != null ? m53.w(modifier, optionalTarget) : modifier;
                    pd1 boxPolicy = ao.c(q4.e, false);
                    // The node sequence here is the pattern every container in this class repeats:
                    // hash the composer's T field, read locals with m, materialize the modifier
                    // with q3.G, then call f0. Next comes either l(nodeFactory) or o0, and finally
                    // the policy, locals, boxed hash, K step and modifier are applied in that
                    // order.
                    int keyHash = Long.hashCode(composerImpl.T);
                    zw1 locals = composerImpl.m();
                    Modifier materialized = q3.G(composerImpl, boxModifier);
                    wz.b.getClass();
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.o0();
                    }
                    e12.N(composerImpl, q4.A, boxPolicy);
                    e12.N(composerImpl, q4.z, locals);
                    Integer boxedHash = keyHash;
                    e12.N(composerImpl, q4.B, boxedHash);
                    e12.K(composerImpl, q4.C);
                    e12.N(composerImpl, q4.y, materialized);
                    // progress must hold a Number, because its value is cast and converted to
                    // float before being passed on.
                    float floatValue = ((Number) progress.getValue()).floatValue();
                    Object remembered = composerImpl.O();
                    // A TargetValueSetter is built only when nothing is stored yet. A later change to
                    // target does not replace the stored instance.
                    if (remembered == empty) {
                        remembered = new TargetValueSetter(target, 0);
                        composerImpl.l0(remembered);
                    }
                    // The flag argument moves the scope bits marked above six places left. For
                    // example, 4 becomes 256, which the 896 mask keeps, and the result is then
                    // ORed with the constant 1572864. The following r(true) closes the container
                    // opened by f0.
                    g7.a(firstState, secondState, scope, thirdState, fourthState, floatValue, (Function1) remembered, composerImpl, ((changed << 6) & 896) | 1572864);
                    composerImpl.r(true);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            case 1: {
                // Case 1 reads the shortcut model, four click callbacks, and the Context and
                // Resources that the create action captures.
                ModuleShortcutModel shortcutModel = (ModuleShortcutModel) this.captured1;
                Function0 onOptionalClick = (Function0) this.captured2;
                Context context = (Context) this.captured3;
                Resources resources = (Resources) this.captured4;
                Function0 onRowClick = (Function0) this.captured5;
                Function0 onStartClick = (Function0) this.captured6;
                Function0 onEndClick = (Function0) this.captured7;
                gx scope = (gx) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                scope.getClass();
                // Unlike the other two cases, this one does not check whether the scope changed.
                // Only the mask 17 against 16 decides shouldRun: changed = 16 gives false, while 0
                // or 17 gives true.
                boolean shouldRun = (changed & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.T(changed & 1, shouldRun)) {
                    fh columnAlignment = new fh(1);
                    jh columnArrangement = new jh(10.0f, true, columnAlignment);
                    vl centerAlignment = q4.r;
                    Modifier columnModifier = nz0.T(nz0.G(pk2.c(modifier, 1.0f), 24.0f), nz0.L(composerImpl));
                    fx columnPolicy = dx.a(columnArrangement, centerAlignment, composerImpl, 54);
                    int keyHash = Long.hashCode(composerImpl.T);
                    zw1 locals = composerImpl.m();
                    Modifier materialized = q3.G(composerImpl, columnModifier);
                    wz.b.getClass();
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.o0();
                    }
                    dz setPolicy = q4.A;
                    e12.N(composerImpl, setPolicy, columnPolicy);
                    dz setLocals = q4.z;
                    e12.N(composerImpl, setLocals, locals);
                    Integer boxedHash = keyHash;
                    dz setKeyHash = q4.B;
                    e12.N(composerImpl, setKeyHash, boxedHash);
                    vw applyKeyHash = q4.C;
                    e12.K(composerImpl, applyKeyHash);
                    dz setModifier = q4.y;
                    e12.N(composerImpl, setModifier, materialized);
                    // The title string comes from resources through b12.K. The text style is read
                    // from the composer's value for hd1.b, cast to dd1, and the same lookup
                    // supplies the colours used by the buttons further down.
                    String title = b12.K(R.string.module_shortcut_title, composerImpl);
                    he0 themeLocal = hd1.b;
                    n03.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((dd1) composerImpl.k(themeLocal)).b.g, composerImpl, 0, 0, 131070);

                    // Icon box: shows the chosen icon, or the launcher icon as a fallback
                    xl iconAlignment = q4.i;
                    Modifier iconBoxModifier = s1.x(pk2.j(nz0.I(modifier, 0.0f, 13.0f, 1), 100.0f), t82.a(25.0f));
                    pd1 iconBoxPolicy = ao.c(iconAlignment, false);
                    int keyHash2 = Long.hashCode(composerImpl.T);
                    zw1 locals2 = composerImpl.m();
                    Modifier materialized2 = q3.G(composerImpl, iconBoxModifier);
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.o0();
                    }
                    e12.N(composerImpl, setPolicy, iconBoxPolicy);
                    e12.N(composerImpl, setLocals, locals2);
                    // o4.x receives the same hash, setter and apply values that the first node
                    // passed to e12.N and e12.K one at a time, so this node follows the same order
                    // in a single call.
                    o4.x(keyHash2, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                    e12.N(composerImpl, setModifier, materialized2);
                    // The icon is read from the model's state holder on every run. The null and
                    // non-null branches open different c0 groups, and each branch closes its group
                    // with r(false).
                    xt0 icon = (xt0) shortcutModel.icon.getValue();
                    if (icon != null) {
                        composerImpl.c0(627147122);
                        ah0.e(icon, null, pk2.j(modifier, 100.0f), composerImpl, 432);
                        composerImpl.r(false);
                    } else {
                        composerImpl.c0(627356961);
                        ao.a(g7.l(pk2.j(modifier, 100.0f), mu.d, nz0.Q), composerImpl, 6);
                        ah0.d(sh0.X(R.drawable.ic_launcher_foreground, composerImpl), null, null, null, new gj0(1.5f), 0.0f, null, composerImpl, 24632, 108);
                        composerImpl.r(false);
                    }
                    // Closes the icon box. The next container is a sibling within the outer
                    // column.
                    composerImpl.r(true);

                    Modifier rowModifier = pk2.c(modifier, 1.0f);
                    j92 rowPolicy = i92.a(m53.i, q4.o, composerImpl, 54);
                    int keyHash3 = Long.hashCode(composerImpl.T);
                    zw1 locals3 = composerImpl.m();
                    Modifier materialized3 = q3.G(composerImpl, rowModifier);
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.o0();
                    }
                    e12.N(composerImpl, setPolicy, rowPolicy);
                    e12.N(composerImpl, setLocals, locals3);
                    o4.x(keyHash3, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                    e12.N(composerImpl, setModifier, materialized3);
                    vt1 ignoredDefault = pp.a;
                    // onRowClick is passed straight through to j3.l without being cached, so each
                    // run uses the instance captured at construction.
                    j3.l(onRowClick, null, false, null, pp.d(((dd1) composerImpl.k(themeLocal)).a.G, 0L, composerImpl, 14), null, id1.A, composerImpl, 805306368, 494);
                    String currentName = (String) shortcutModel.name.getValue();
                    NameSource nameSource = (NameSource) shortcutModel.source.getValue();
                    // Pick the name for the selected source, falling back to the other one
                    String preferredName = null;
                    // A null nameSource leaves preferredName null, so currentName is compared
                    // against null. Ordinal 0 tries the module name first and then the id.
                    // Ordinal 1 tries the id first and then the name.
                    if (nameSource != null) {
                        int ordinal = nameSource.ordinal();
                        if (ordinal == 0) {
                            preferredName = (String) shortcutModel.moduleName.getValue();
                            if (preferredName == null) {
                                preferredName = (String) shortcutModel.moduleId.getValue();
                            }
                        } else {
                            if (ordinal != 1) {
                                fh.n();
                                return null;
                            }
                            preferredName = (String) shortcutModel.moduleId.getValue();
                            if (preferredName == null) {
                                preferredName = (String) shortcutModel.moduleName.getValue();
                            }
                        }
                    }
                    // Example: with source ordinal 0, moduleName null and moduleId "core",
                    // preferredName becomes "core". A current name of "core" then makes
                    // nameDiffers false, while any other name makes it true.
                    boolean nameDiffers = !Intrinsics.areEqual(currentName, preferredName);
                    ug0 enterBase = pg0.b(null, 15);
                    // The enter and exit specs each cache a separate vh1(15) that is built only
                    // when nothing is stored yet. Neither depends on the model, so they are never
                    // rebuilt afterwards.
                    Object enterSpec = composerImpl.O();
                    if (enterSpec == empty) {
                        enterSpec = new vh1(15);
                        composerImpl.l0(enterSpec);
                    }
                    ug0 enterTransition = enterBase.a(pg0.m((Function1) enterSpec));
                    mh0 exitBase = pg0.i(null, 15);
                    Object exitSpec = composerImpl.O();
                    if (exitSpec == empty) {
                        exitSpec = new vh1(15);
                        composerImpl.l0(exitSpec);
                    }
                    // nameDiffers is the first argument to i50.e, together with the enter and exit
                    // transitions built above and a ShortcutText content of variant 0 that wraps
                    // the same model.
                    i50.e(nameDiffers, null, enterTransition, exitBase.a(pg0.o((Function1) exitSpec)), null, s1.S(1801169715, new ShortcutText(shortcutModel, 0), composerImpl), composerImpl, 1600518, 18);
                    // Closes the row opened for onRowClick and the name text.
                    composerImpl.r(true);

                    String nameText = (String) shortcutModel.fieldText.getValue();
                    // The updateName reference is rebuilt whenever the model instance changes.
                    // This keeps the field from calling updateName on a model that has since been
                    // replaced.
                    boolean modelChanged = composerImpl.g(shortcutModel);
                    Object onNameChange = composerImpl.O();
                    if (modelChanged || onNameChange == empty) {
                        onNameChange = new UpdateNameReference(1, shortcutModel, ModuleShortcutModel.class, "updateName", "updateName(Ljava/lang/String;)V", 0, 6);
                        composerImpl.l0(onNameChange);
                    }
                    vo0 nameCallback = (vo0) onNameChange;
                    Modifier fieldModifier = nz0.K(pk2.c(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 3.0f, 7);
                    dg0.l(nameText, (Function1) nameCallback, fieldModifier, false, null, id1.C, null, null, false, null, null, null, false, 0, 0, null, null, composerImpl, 1573248, 0, 8388536);
                    // The optional button appears only when the model's optional flag is true. The
                    // false branch still opens and closes its own empty c0 group.
                    if ((Boolean) shortcutModel.optional.getValue()) {
                        composerImpl.c0(544986734);
                        j3.l(onOptionalClick, pk2.c(modifier, 1.0f), false, null, pp.d(((dd1) composerImpl.k(themeLocal)).a.G, ((dd1) composerImpl.k(themeLocal)).a.w, composerImpl, 12), null, id1.D, composerImpl, 805306416, 492);
                        composerImpl.r(false);
                    } else {
                        composerImpl.c0(545475883);
                        composerImpl.r(false);
                    }
                    // The non-short-circuit | runs all three checks even after one of them returns
                    // true. A PinShortcutAction is rebuilt when the model, the context or the
                    // resources change.
                    boolean inputsChanged = composerImpl.g(shortcutModel) | composerImpl.i(context) | composerImpl.i(resources);
                    Object onCreateClick = composerImpl.O();
                    if (inputsChanged || onCreateClick == empty) {
                        onCreateClick = new PinShortcutAction(shortcutModel, context, resources, 0);
                        composerImpl.l0(onCreateClick);
                    }
                    j3.l((Function0) (vo0) onCreateClick, pk2.c(modifier, 1.0f), false, null, pp.d(((dd1) composerImpl.k(themeLocal)).a.G, 0L, composerImpl, 14), null, id1.E, composerImpl, 805306416, 492);

                    // This row holds the start and end buttons. Each button gets a p31(1.0f, true)
                    // modifier argument, so both receive the same value.
                    fh buttonRowAlignment = new fh(1);
                    jh buttonRowArrangement = new jh(13.0f, true, buttonRowAlignment);
                    Modifier buttonRowModifier = pk2.c(modifier, 1.0f);
                    j92 buttonRowPolicy = i92.a(buttonRowArrangement, q4.n, composerImpl, 6);
                    int keyHash4 = Long.hashCode(composerImpl.T);
                    zw1 locals4 = composerImpl.m();
                    Modifier materialized4 = q3.G(composerImpl, buttonRowModifier);
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.o0();
                    }
                    e12.N(composerImpl, setPolicy, buttonRowPolicy);
                    e12.N(composerImpl, setLocals, locals4);
                    o4.x(keyHash4, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                    e12.N(composerImpl, setModifier, materialized4);
                    j3.i(onStartClick, new p31(1.0f, true), false, null, null, null, null, composerImpl, 805306368);
                    // The end button's content is ShortcutText variant 1 on the same model, while
                    // onStartClick and onEndClick are passed through uncached.
                    j3.c(onEndClick, new p31(1.0f, true), false, null, null, null, null, null, s1.S(-498591934, new ShortcutText(shortcutModel, 1), composerImpl), composerImpl, 805306368, 508);
                    // The first r(true) closes the button row and the second closes the outer
                    // column opened at the start of this case.
                    composerImpl.r(true);
                    composerImpl.r(true);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            default: {
                // The default case reads the log holder, the save launcher, a coroutine scope,
                // snackbar state, a context, and the send argument and option.
                LogFile logHolder = (LogFile) this.captured1;
                ActivityResultLauncher saveLauncher = (ActivityResultLauncher) this.captured2;
                CoroutineScope launchScope = (CoroutineScope) this.captured3;
                SnackbarHostState hostState = (SnackbarHostState) this.captured4;
                Context context = (Context) this.captured5;
                String sendArgument = (String) this.captured6;
                SendOption sendOption = (SendOption) this.captured7;
                gx scope = (gx) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                scope.getClass();
                // Mark whether the scope argument changed since the last composition
                if ((changed & 6) == 0) {
                    changed |= ((ComposerImpl) composer).g(scope) ? 4 : 2;
                }
                // This uses the same scope marking and 19-against-18 test as case 0, so an
                // unchanged scope with bit 16 already set skips emission.
                boolean shouldRun = (changed & 19) != 18;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.T(changed & 1, shouldRun)) {
                    Modifier.Companion baseModifier = Modifier.Companion;
                    Modifier paddedModifier = nz0.K(baseModifier, 0.0f, 16.0f, 0.0f, 32.0f, 5);
                    vl centerAlignment = q4.r;
                    // The outer row uses padding from nz0.K combined with the centre alignment
                    // q4.r. The same alignment is reused by both inner columns.
                    Modifier rowModifier = paddedModifier.then(new ts0(centerAlignment));
                    j92 rowPolicy = i92.a(m53.e, q4.n, composerImpl, 0);
                    int keyHash = Long.hashCode(composerImpl.T);
                    zw1 locals = composerImpl.m();
                    Modifier materialized = q3.G(composerImpl, rowModifier);
                    wz.b.getClass();
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.o0();
                    }
                    dz setPolicy = q4.A;
                    e12.N(composerImpl, setPolicy, rowPolicy);
                    dz setLocals = q4.z;
                    e12.N(composerImpl, setLocals, locals);
                    Integer boxedHash = keyHash;
                    dz setKeyHash = q4.B;
                    e12.N(composerImpl, setKeyHash, boxedHash);
                    vw applyKeyHash = q4.C;
                    e12.K(composerImpl, applyKeyHash);
                    dz setModifier = q4.y;
                    e12.N(composerImpl, setModifier, materialized);

                    // Save log column
                    hh columnArrangement = m53.g;
                    // Both columns share columnArrangement and centerAlignment and use a plain
                    // baseModifier, so they are laid out alike. Only their button, icon variant
                    // and label differ.
                    fx saveColumnPolicy = dx.a(columnArrangement, centerAlignment, composerImpl, 48);
                    int keyHash2 = Long.hashCode(composerImpl.T);
                    zw1 locals2 = composerImpl.m();
                    Modifier materialized2 = q3.G(composerImpl, baseModifier);
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.o0();
                    }
                    e12.N(composerImpl, setPolicy, saveColumnPolicy);
                    e12.N(composerImpl, setLocals, locals2);
                    o4.x(keyHash2, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                    e12.N(composerImpl, setModifier, materialized2);
                    Modifier saveButtonModifier = pk2.j(baseModifier, 64.0f);
                    // SaveLogAction is rebuilt only when the log holder or the launcher changes.
                    // Otherwise the cached instance from the previous run is reused.
                    boolean saveInputsChanged = composerImpl.i(logHolder) | composerImpl.i(saveLauncher);
                    Object onSaveClick = composerImpl.O();
                    if (saveInputsChanged || onSaveClick == empty) {
                        onSaveClick = new SaveLogAction(9, logHolder, saveLauncher);
                        composerImpl.l0(onSaveClick);
                    }
                    // The button content is LogRowIcon variant 6, followed by a spacer call and
                    // the save label, and the column is closed by the r(true) below.
                    id1.b((Function0) onSaveClick, saveButtonModifier, false, null, null, s1.S(883075384, new LogRowIcon(6, (byte) 0), composerImpl), composerImpl, 1572912);
                    e12.i(composerImpl, pk2.d(baseModifier, 8.0f));
                    String saveLabel = b12.K(R.string.save_log, composerImpl);
                    iv2 saveTextAlign = new iv2(3);
                    Object ignoredConstant = p71.d;
                    float ignoredDimension = m71.b;
                    n03.b(saveLabel, null, 0L, 0L, null, 0L, saveTextAlign, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 261118);
                    composerImpl.r(true);
                    // This call sits between the two columns, after the save column has been
                    // closed, which places it inside the outer row.
                    e12.i(composerImpl, pk2.n(baseModifier, 16.0f));

                    // Send log column
                    fx sendColumnPolicy = dx.a(columnArrangement, centerAlignment, composerImpl, 48);
                    int keyHash3 = Long.hashCode(composerImpl.T);
                    zw1 locals3 = composerImpl.m();
                    Modifier materialized3 = q3.G(composerImpl, baseModifier);
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.o0();
                    }
                    e12.N(composerImpl, setPolicy, sendColumnPolicy);
                    e12.N(composerImpl, setLocals, locals3);
                    o4.x(keyHash3, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                    e12.N(composerImpl, setModifier, materialized3);
                    Modifier sendButtonModifier = pk2.j(baseModifier, 64.0f);
                    // The send action captures six inputs, so a change to any of them rebuilds it.
                    // The two String and enum inputs are checked with g, and the rest with i.
                    boolean sendInputsChanged = composerImpl.i(logHolder) | composerImpl.i(launchScope) | composerImpl.i(hostState) | composerImpl.i(context) | composerImpl.g(sendArgument) | composerImpl.g(sendOption);
                    Object onSendClick = composerImpl.O();
                    if (sendInputsChanged || onSendClick == empty) {
                        onSendClick = new SendLogAction(logHolder, launchScope, hostState, context, sendArgument, sendOption);
                        composerImpl.l0(onSendClick);
                    }
                    id1.b((Function0) onSendClick, sendButtonModifier, false, null, null, s1.S(-1929278097, new LogRowIcon(7, (byte) 0), composerImpl), composerImpl, 1572912);
                    e12.i(composerImpl, pk2.d(baseModifier, 8.0f));
                    String sendLabel = b12.K(R.string.send_log, composerImpl);
                    iv2 sendTextAlign = new iv2(3);
                    Object ignoredConstant2 = p71.d;
                    n03.b(sendLabel, null, 0L, 0L, null, 0L, sendTextAlign, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 261118);
                    composerImpl.r(true);
                    // The first r(true) closes the send column and the second closes the outer
                    // row. When shouldRun is false, W runs in place of all of this.
                    composerImpl.r(true);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
        }
    }
}
