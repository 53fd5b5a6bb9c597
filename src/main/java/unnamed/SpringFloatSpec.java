/*
 * Animates a float with a damped spring. The constructor fixes the damping ratio and stiffness on
 * one SpringSimulation. The value and velocity getters write the target into that shared
 * simulation before each updateValues call and read its packed result. getDurationNanos estimates
 * settling time analytically: the time when the displacement, divided by displacementScale, decays
 * to magnitude 1. It finds that time from closed-form guesses refined with Newton iterations, with
 * a separate path for each damping regime.
 */
package unnamed;

public final class SpringFloatSpec implements AnimationSpec {

    /**
     * Divisor used in getDurationNanos: with the default 0.01, the spring counts as settled once
     * it is within 0.01 of its target.
     */
    public final float displacementScale;

    public final SpringSimulation solver;

    /**
     * Stiffness is stored as its square root, naturalFreq, and getDurationNanos squares it back;
     * e.g. stiffness 400 gives naturalFreq 20.
     */
    public SpringFloatSpec(float dampingRatio, float stiffness, float displacementScale) {
        this.displacementScale = displacementScale;
        SpringSimulation spring = new SpringSimulation();
        spring.finalPosition = 1.0f;
        // The starting frequency corresponds to stiffness 50.
        spring.naturalFreq = Math.sqrt(50.0d);
        spring.dampingRatio = 1.0f;
        if (dampingRatio < 0.0f) {
            Requirements.throwIllegalArgument("Damping ratio must be non-negative");
        }
        spring.dampingRatio = dampingRatio;
        // The check reads the given stiffness.
        if (stiffness <= 0.0f) {
            Requirements.throwIllegalArgument("Spring stiffness constant must be positive.");
        }
        spring.naturalFreq = Math.sqrt(stiffness);
        this.solver = spring;
    }

    public SpringFloatSpec(float dampingRatio, float stiffness) {
        this(dampingRatio, stiffness, 0.01f);
    }

    @Override
    public final float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        // Integer division drops sub-millisecond time, so play times under 1,000,000 ns evaluate
        // at 0 ms.
        long playTimeMillis = playTimeNanos / 1000000;
        SpringSimulation spring = this.solver;
        spring.finalPosition = targetValue;
        // updateValues packs the value bits in the high 32 bits and the velocity bits in the low
        // 32 bits; this getter takes the high half and the velocity getter takes the low half.
        return Float.intBitsToFloat((int) (spring.updateValues(initialValue, initialVelocity, playTimeMillis) >> 32));
    }

    @Override
    public final float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        long playTimeMillis = playTimeNanos / 1000000;
        SpringSimulation spring = this.solver;
        spring.finalPosition = targetValue;
        return Float.intBitsToFloat((int) (spring.updateValues(initialValue, initialVelocity, playTimeMillis) & 4294967295L));
    }

    @Override
    public final float getEndVelocity(float startValue, float targetValue, float initialVelocity) {
        // Always zero, whatever the inputs.
        return 0.0f;
    }

    @Override
    public final long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        SpringSimulation spring = this.solver;
        double naturalFreq = spring.naturalFreq;
        float stiffness = (float) (naturalFreq * naturalFreq);
        float dampingRatio = spring.dampingRatio;
        float scale = this.displacementScale;
        // E.g. going from 0 to 1 with scale 0.01 gives scaledDisplacement -100, so settling means
        // shrinking it a hundredfold to magnitude 1.
        float scaledDisplacement = (initialValue - targetValue) / scale;
        float scaledVelocity = initialVelocity / scale;
        long durationMillis;
        if (dampingRatio == 0.0f) {
            // A spring with no damping never settles; this large constant keeps the final
            // multiplication by 1,000,000 within long range.
            durationMillis = 9223372036854L;
        } else {
            double k = stiffness;
            double zeta = dampingRatio;
            double v0 = scaledVelocity;
            double p0 = scaledDisplacement;

            // Roots of r^2 + b r + k = 0 with b = 2 zeta sqrt(k). With k 100 and zeta 0.5: b is
            // 10, the discriminant is -300, and r1 = r2 = -5 with imaginary part about 8.66. With
            // zeta 2: b is 40, the discriminant is 1200, r1 is about -2.68 and r2 about -37.32.
            double b = Math.sqrt(k) * (zeta * 2.0d);
            double discriminant = b * b - k * 4.0d;
            double realPart;
            if (discriminant < 0.0d) {
                realPart = 0.0d;
            } else {
                realPart = Math.sqrt(discriminant);
            }
            double imaginaryPart = discriminant < 0.0d ? Math.sqrt(Math.abs(discriminant)) : 0.0d;
            double negB = -b;
            double r1 = (negB + realPart) * 0.5d;
            double r1Imaginary = imaginaryPart * 0.5d;
            double r2 = (negB - realPart) * 0.5d;

            // With no displacement and no velocity the spring is already at rest, so the duration
            // is zero.
            if (p0 == 0.0d && v0 == 0.0d) {
                durationMillis = 0L;
            } else {
                // Mirrors the motion so displacement is positive, flipping the velocity with it;
                // each regime below relies on this.
                double velocity = p0 < 0.0d ? -v0 : v0;
                double displacement = Math.abs(p0);
                double delta = Double.MAX_VALUE;
                double time;
                if (zeta > 1.0d) {
                    // Overdamped
                    double rootDiff = r1 - r2;
                    // c1 and c2 satisfy x(0) = displacement and x'(0) = velocity for x(t) = c1
                    // e^(r1 t) + c2 e^(r2 t).
                    double c2 = (r1 * displacement - velocity) / rootDiff;
                    double c1 = displacement - c2;
                    time = Math.log(Math.abs(1.0d / c1)) / r1;
                    double time2 = Math.log(Math.abs(1.0d / c2)) / r2;
                    // The masked-bits comparison tests whether a time is finite. When both times
                    // are finite the larger one wins; when the first is not finite, the second is
                    // used whatever it is.
                    if ((Double.doubleToRawLongBits(time) & 9223372036854775807L) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(time2) & 9223372036854775807L) < 9218868437227405312L) {
                            time = Math.max(time, time2);
                        }
                    } else {
                        time = time2;
                    }
                    double c1r1 = c1 * r1;
                    // Time at which x'(t) = 0. When it is positive and x there stays above -1,
                    // Newton solves x(t) = 1 (threshold -1). Otherwise Newton solves x(t) = -1
                    // (threshold 1), starting from the point where x''(t) = 0.
                    double inflectionTime = Math.log(c1r1 / (-c2 * r2)) / (r2 - r1);
                    double threshold;
                    if (!Double.isNaN(inflectionTime) && !(inflectionTime <= 0.0d)) {
                        if (inflectionTime > 0.0d) {
                            double firstTerm = Math.exp(r1 * inflectionTime) * c1;
                            if (-(Math.exp(inflectionTime * r2) * c2 + firstTerm) < 1.0d) {
                                if (c2 > 0.0d && c1 < 0.0d) {
                                    time = 0.0d;
                                }
                                threshold = -1.0d;
                            } else {
                                time = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDiff;
                                threshold = 1.0d;
                            }
                        } else {
                            time = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDiff;
                            threshold = 1.0d;
                        }
                    } else {
                        threshold = -1.0d;
                    }
                    double derivativeFirst = Math.exp(r1 * time) * c1r1;
                    double c2r2 = c2 * r2;
                    // Newton is skipped when the slope at the starting time is below 1e-4 in
                    // magnitude, since its step divides by that slope.
                    if (!(Math.abs(Math.exp(r2 * time) * c2r2 + derivativeFirst) < 1.0E-4d)) {
                        int i = 0;
                        // Stops once a step moves less than 0.001 s or after 100 steps, keeping
                        // the last estimate.
                        while (delta > 0.001d && i < 100) {
                            i++;
                            double r1t = r1 * time;
                            double firstTerm = Math.exp(r1t) * c1;
                            double r2t = r2 * time;
                            double value = Math.exp(r2t) * c2 + firstTerm + threshold;
                            double derivativeTerm = Math.exp(r1t) * c1r1;
                            double next = time - value / (Math.exp(r2t) * c2r2 + derivativeTerm);
                            delta = Math.abs(time - next);
                            time = next;
                        }
                    }
                } else if (zeta < 1.0d) {
                    // Underdamped
                    double c2 = CommonUtils.springCoefficient(r1, displacement, velocity, r1Imaginary);
                    // Uses the envelope: the time at which sqrt(c2^2 + displacement^2) e^(r1 t)
                    // reaches 1, where r1 is the negative real part of the roots.
                    time = Math.log(1.0d / Math.sqrt(c2 * c2 + displacement * displacement)) / r1;
                } else {
                    // Critically damped
                    double r1Displacement = r1 * displacement;
                    // The motion is x(t) = (displacement + c2 t) e^(r1 t); this c2 makes x'(0)
                    // equal velocity.
                    double c2 = velocity - r1Displacement;
                    time = Math.log(Math.abs(1.0d / displacement)) / r1;
                    double log;
                    double logC2 = log = Math.log(Math.abs(1.0d / c2));
                    // Six fixed-point steps of log = logC2 - ln|log / r1| approximate r1 t at the
                    // time when the linear term |c2| t e^(r1 t) alone reaches 1.
                    for (int i = 0; i < 6; i++) {
                        log = logC2 - Math.log(Math.abs(log / r1));
                    }
                    double time2 = log / r1;
                    if ((Double.doubleToRawLongBits(time) & 9223372036854775807L) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(time2) & 9223372036854775807L) < 9218868437227405312L) {
                            time = Math.max(time, time2);
                        }
                    } else {
                        time = time2;
                    }
                    // Time at which x'(t) = 0; the other start point used below, -2/r1 -
                    // displacement/c2, is where x''(t) = 0.
                    double inflectionTime = -(r1Displacement + c2) / (r1 * c2);
                    double r1Inflection = r1 * inflectionTime;
                    double firstTerm = Math.exp(r1Inflection) * displacement;
                    double valueAtInflection = Math.exp(r1Inflection) * (c2 * inflectionTime) + firstTerm;
                    double threshold;
                    if (!Double.isNaN(inflectionTime) && !(inflectionTime <= 0.0d)) {
                        if (!(inflectionTime > 0.0d) || !(-valueAtInflection < 1.0d)) {
                            time = -(2.0d / r1) - displacement / c2;
                            threshold = 1.0d;
                        } else {
                            time = c2 < 0.0d && displacement > 0.0d ? 0.0d : time;
                            threshold = -1.0d;
                        }
                    } else {
                        threshold = -1.0d;
                    }
                    int i = 0;
                    // Unlike the overdamped path, Newton runs here without a slope guard, for up
                    // to 100 steps or until a step is under 0.001 s.
                    while (delta > 0.001d && i < 100) {
                        i++;
                        double r1t = r1 * time;
                        double next = time - (Math.exp(r1t) * (c2 * time + displacement) + threshold)
                                / (Math.exp(r1t) * ((r1t + 1.0d) * c2 + r1Displacement));
                        delta = Math.abs(time - next);
                        time = next;
                    }
                }
                // Seconds are truncated to whole milliseconds, then scaled to nanoseconds on
                // return, so any fractional millisecond is lost.
                durationMillis = (long) (time * 1000.0d);
            }
        }
        return durationMillis * 1000000;
    }
}
