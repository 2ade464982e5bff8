package mobi.telvonia.sroda.controllers.quiz.list.events;

/**
 * Posted when a quiz screen closes.
 */
public class QuizUpdateEvent {
}
