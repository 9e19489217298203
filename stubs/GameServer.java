import com.fasterxml.jackson.databind.ObjectMapper;
import com.h5g.math.EngineRequest;
import com.h5g.math.games.serengetinights.SerengetiNights;
import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.Gaffe;

import java.util.Arrays;

/**
 * Stands in for the game server, to play SerengetiNights by hand as the README shows.
 */
public class GameServer {

    public static void main(String[] args) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        SerengetiNights engine = mapper.readValue(SerengetiNights.class.getResource("/serengeti-nights.json"), SerengetiNights.class);

        if (args[0].equals("calculate")) {
            System.out.print(engine.calculate());
            return;
        }
        Bet bet = new Bet();
        bet.setMultiplier(1);
        EngineRequest request = new EngineRequest(bet, engine.createContext(), Integer.parseInt(args[1]),
                args.length > 2 ? mapper.readValue(args[2], Gaffe.class) : null, 5000);

        for (var response = engine.doSpin(request); response != null; ) {
            for (var spin : response.getSpins()) {
                System.out.println(Arrays.deepToString(spin.getVisibleWindow()));

                for (var outcome : spin.getOutcomes()) {
                    System.out.println("  " + outcome.getClass().getSimpleName() + mapper.writeValueAsString(outcome));
                }
            }
            System.out.println("jackpot " + response.getJackpotWin() + ", choice required " + response.isBonusChoiceRequired()
                    + ", bonus waiting " + request.getContext().isBonusWaiting());
            response = response.isBonusChoiceRequired() ? engine.doBonusSpin(request) : null;
        }
    }
}
