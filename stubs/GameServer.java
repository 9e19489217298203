import com.fasterxml.jackson.databind.ObjectMapper;
import com.h5g.math.EngineRequest;
import com.h5g.math.EngineResponse;
import com.h5g.math.games.serengetinights.SerengetiNights;
import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.Gaffe;
import com.h5g.math.util.beans.ProgressiveConfig;
import com.h5g.math.util.beans.context.Context;

import java.util.Arrays;

/**
 * Stands in for the game server: loads SerengetiNights from its config, keeps the player's context,
 * sends the requests and prints the responses. Arguments: calculate, or spin CHOICE [GAFFE as JSON].
 */
public class GameServer {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static void main(String[] args) throws Exception {
        SerengetiNights engine = MAPPER.readValue(SerengetiNights.class.getResource("/serengeti-nights.json"), SerengetiNights.class);

        if (args[0].equals("calculate")) {
            System.out.print(engine.calculate());
            return;
        }
        Bet bet = new Bet();
        bet.setMultiplier(1);
        Context context = engine.createContext();
        Gaffe gaffe = args.length > 2 ? MAPPER.readValue(args[2], Gaffe.class) : null;
        EngineRequest request = new EngineRequest(bet, context, Integer.parseInt(args[1]), gaffe, new ProgressiveConfig(5000));
        EngineResponse response = engine.doSpin(request);
        print(response, context);

        if (response.isBonusChoiceRequired()) {
            print(engine.doBonusSpin(request), context);
        }
    }

    private static void print(EngineResponse response, Context context) throws Exception {
        for (var spin : response.getSpins()) {
            System.out.println((spin.isBonus() ? "bonus" : "base") + " spin: stops " + Arrays.toString(spin.getStops())
                    + ", replacement " + Arrays.toString(spin.getReplacement()) + ", window " + Arrays.deepToString(spin.getVisibleWindow()));

            for (var outcome : spin.getOutcomes()) {
                System.out.println("  " + outcome.getClass().getSimpleName() + " " + MAPPER.writeValueAsString(outcome));
            }
        }
        System.out.println("jackpot win " + response.getJackpotWin() + ", bonus choice required " + response.isBonusChoiceRequired()
                + ", bonus waiting " + context.isBonusWaiting());
    }
}
